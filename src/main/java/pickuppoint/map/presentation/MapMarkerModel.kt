/*
 * Marker models drawn on the map, either a single pickup point or a cluster. As data classes, they
 * compare by value.
 */
package pickuppoint.map.presentation

import app.markers.MarkerModel
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointCluster

internal sealed class MapMarkerModel : MarkerModel {
    /**
     * The isSelected flag lets the same point be drawn with a selected or normal icon.
     */
    data class PickupPointMarker(
        val pickupPoint: PickupPoint,
        val isSelected: Boolean
    ) : MapMarkerModel()

    data class ClusterMarker(
        val cluster: PickupPointCluster
    ) : MapMarkerModel()
}
