/*
 * Handles a map click by clearing the marker selection, whatever state was passed in.
 */
package pickuppoint.map.presentation

internal class MapClickJob(
    private val viewModel: PickupPointMapStore
) : suspend (PickupPointMarkerViewState) -> Unit {

    override suspend fun invoke(state: PickupPointMarkerViewState) {
        viewModel.setState(ClearSelectionUpdate)
    }

    /**
     * Reducer that passes null to withSelectedMarker, leaving the rest of the state to that
     * method.
     */
    private object ClearSelectionUpdate : (PickupPointMarkerViewState) -> PickupPointMarkerViewState {
        override fun invoke(state: PickupPointMarkerViewState): PickupPointMarkerViewState {
            return state.withSelectedMarker(null)
        }
    }
}
