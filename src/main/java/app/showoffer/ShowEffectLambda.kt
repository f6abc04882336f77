/*
 * Maps any view state to a web view client init effect that carries the message.
 */
package app.showoffer

private class ShowEffectLambda(private val message: String) : Function1<HybridShowOfferViewState, ShowOfferEffect> {
    override fun invoke(state: HybridShowOfferViewState): app.showoffer.ShowOfferEffect {
        return ShowOfferEffect.InitWebViewClient(message)
    }
}
