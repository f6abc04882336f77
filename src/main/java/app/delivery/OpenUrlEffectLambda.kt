/*
 * Returns an OpenUrl effect for the url fixed when the object was built, whatever the current
 * state.
 */
package app.delivery

internal class OpenUrlEffectLambda(private val url: String) :
    (NonFacilitatedDeliveryOptionsViewState) -> ViewEffect {

    override fun invoke(state: NonFacilitatedDeliveryOptionsViewState): ViewEffect {
        return ViewEffect.OpenUrl(url)
    }
}
