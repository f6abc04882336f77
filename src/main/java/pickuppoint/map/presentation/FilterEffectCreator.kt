/*
 * Turns the current view state into a ShowDeliveryOptions action. The filter screen gets every
 * delivery option, along with the selected one, which may be null.
 */
package pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsArguments

internal object FilterEffectCreator : (PickupPointMapViewState) -> MapAction {
    override fun invoke(state: PickupPointMapViewState): MapAction {
        return MapAction.ShowDeliveryOptions(
            args = FilterDeliveryOptionsArguments(
                deliveryOptions = state.deliveryOptions,
                selectedDeliveryOption = state.selectedDeliveryOption,
            )
        )
    }
}
