package pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointList

/**
 * Both marker lists are replaced wholesale by the payload; nothing of the old lists is kept, and a
 * null selection stays null.
 */
internal class MarkerStateReducer(private val payload: PickupPointList) : (PickupPointMarkerViewState) -> PickupPointMarkerViewState {

    override fun invoke(state: PickupPointMarkerViewState): PickupPointMarkerViewState {
        val newPickupPoints = payload.points
        val selected = state.selectedMarker
        // The selection survives only if it is still among the new markers
        return PickupPointMarkerViewState(newPickupPoints, payload.clusters, if (newPickupPoints.contains(selected)) selected else null)
    }
}
