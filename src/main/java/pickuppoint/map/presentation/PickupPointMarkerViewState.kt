/*
 * Immutable view state of the pickup point map: the point and cluster markers to show, and the
 * selected point, where null means none is selected.
 */
package pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointCluster

data class PickupPointMarkerViewState(val pickupPointsMarkers: List<PickupPoint> = emptyList(),
                                               val clusterMarkers: List<PickupPointCluster> = emptyList(),
                                               val selectedMarker: PickupPoint? = null) {

    /**
     * Returns a copy that changes only the selection and keeps both marker lists.
     */
    fun withSelectedMarker(pickupPoint: PickupPoint?) = copy(selectedMarker = pickupPoint)
}
