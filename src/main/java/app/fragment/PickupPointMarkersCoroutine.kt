/*
 * Builds the full marker list for the map from a marker view state and hands it to the marker
 * manager. Each pickup point marker is flagged selected when it equals the state's selected
 * marker. Cluster markers come first in the list, followed by the pickup point markers.
 */
package app.fragment

import app.markers.MarkerManager
import pickuppoint.map.presentation.MapMarkerModel
import pickuppoint.map.presentation.PickupPointMarkerViewState

suspend fun PickupPointMarkersCoroutine(
    collector: MarkerManager,
    viewState: PickupPointMarkerViewState,
) {
    val pickupPointMarkers: List<MapMarkerModel.PickupPointMarker> =
        viewState.pickupPointsMarkers.map { markerModel ->
            MapMarkerModel.PickupPointMarker(
                markerModel,
                isSelected = markerModel == viewState.selectedMarker,
            )
        }
    val clusterMarkers: List<MapMarkerModel.ClusterMarker> = viewState.clusterMarkers.map { cluster ->
        MapMarkerModel.ClusterMarker(cluster)
    }
    val allMarkers = clusterMarkers + pickupPointMarkers
    // The manager receives a new ArrayList copy of the combined list.
    collector.updateMarkers(ArrayList(allMarkers))
}
