/*
 * Picks the first camera effect once the map is ready, using a fixed order of priority.
 */
package pickuppoint.map.presentation

import mapcomponent.LatLng
import pickuppoint.map.presentation.MapAction.MoveToLatLng
import pickuppoint.map.presentation.MapAction.MoveToLatLngBounds
import pickuppoint.map.presentation.MapAction.MoveToLatLngWithZoom

internal class MapReadyJob(
    private val viewModel: PickupPointMapViewModel
) : suspend (PickupPointMapViewState) -> Unit {
    override suspend fun invoke(currentState: PickupPointMapViewState) {
        val mapBounds = currentState.currentMapBounds
        // Saved map bounds win, then the initial point from the arguments, then the default. For
        // example, with no bounds and an initial point at latitude 52.2 and longitude 21.0, the
        // map moves to LatLng(52.2, 21.0).
        when {
            mapBounds != null -> viewModel.setEffect { MoveToLatLngBounds(mapBounds) }
            viewModel.arguments.initialPointLatLng != null -> viewModel.setEffect {
                MoveToLatLng(
                    LatLng(
                        viewModel.arguments.initialPointLatLng!!.latitude,
                        viewModel.arguments.initialPointLatLng!!.longitude
                    )
                )
            }

            else -> viewModel.setEffect(DefaultEffect)
        }
    }

    /**
     * Fallback effect that ignores the state and uses MoveToLatLngWithZoom with its default
     * arguments.
     */
    object DefaultEffect : (PickupPointMapViewState) -> MapAction {
        override fun invoke(state: PickupPointMapViewState): MapAction =
            MoveToLatLngWithZoom()
    }
}
