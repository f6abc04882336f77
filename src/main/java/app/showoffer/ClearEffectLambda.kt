/*
 * Maps any view state to the dismiss effect and ignores what the state holds.
 */
package app.showoffer

internal object ClearEffectLambda : Function1<HybridShowOfferViewState, ShowOfferEffect> {
    override fun invoke(state: HybridShowOfferViewState): app.showoffer.ShowOfferEffect = ShowOfferEffect.DismissEffect
}
