/*
 * Builds the similar-item effect for the source id given at construction.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

class SellSimilarItemEffectLambda(val sourceId: String) : (Unit) -> ThankYouEffect{
    override fun invoke(unit: Unit) : ThankYouEffect = ThankYouEffect.SellSimilarItem(sourceId)
}
