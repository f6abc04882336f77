/*
 * Yields the Dismiss effect for any delivery-options state and reads nothing from it.
 */
package app.delivery

internal object DismissEffectLambda : (NonFacilitatedDeliveryOptionsViewState) -> ViewEffect {

    override fun invoke(state: NonFacilitatedDeliveryOptionsViewState): ViewEffect {
        return ViewEffect.Dismiss
    }
}
