/*
 * Applies a delivery option filter result. A missing result or option does nothing. A new option
 * is stored in the state, then the camera re-applies the current bounds and zoom.
 */
package pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsResult

internal class DeliveryOptionsFilterJob(
    private val result: FilterDeliveryOptionsResult?,
    private val viewModel: PickupPointMapViewModel
) : suspend (PickupPointMapViewState) -> Unit {

    override suspend fun invoke(state: PickupPointMapViewState) {
        val selectedOption = result?.selectedDeliveryOption ?: return
        // An option equal to the current one is skipped, so no state update or camera move
        // happens.
        if (selectedOption != state.selectedDeliveryOption) {
            viewModel.setState { copy(selectedDeliveryOption = selectedOption) }
            // Bounds and zoom come from the snapshot passed in; without known bounds the camera
            // stays put.
            state.currentMapBounds?.let { bounds ->
                viewModel.moveCameraToBounds(bounds, state.currentZoom)
            }
        }
    }
}
