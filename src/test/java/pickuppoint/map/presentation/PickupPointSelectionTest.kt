/*
 * Checks that MarkerStateReducer, built from a PickupPointList, replaces the point and cluster
 * markers of a PickupPointMarkerViewState and keeps the selected marker only while it is still
 * among the new points. Two reductions are chained: the first keeps the selection and the second
 * clears it.
 */
package pickuppoint.map.presentation

import mapcomponent.LatLng2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointCluster
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPointList

class PickupPointSelectionTest {

    /**
     * a is the marker that gets selected, and b is the one present in both lists.
     */
    private val a = PickupPoint("a", LatLng2(52.0, 21.0), "https://icons/a.png", "opt-1")
    private val b = PickupPoint("b", LatLng2(52.1, 21.1), "https://icons/b.png", "opt-1")
    private val cluster = PickupPointCluster(LatLng2(50.0, 20.0), 7)

    @Test
    fun newMarkersKeepTheSelectionOnlyWhileItIsStillAmongThem() {
        val selected = PickupPointMarkerViewState().withSelectedMarker(a)

        // a sits second in the new list, and the state keeps that order as given.
        val kept = MarkerStateReducer(PickupPointList(listOf(b, a), listOf(cluster))).invoke(selected)
        assertEquals(listOf(b, a), kept.pickupPointsMarkers)
        assertEquals(listOf(cluster), kept.clusterMarkers)
        assertEquals(a, kept.selectedMarker)

        // Reduces the kept state, not a fresh one. A list without a and with no clusters clears
        // the selection and empties the clusters.
        val dropped = MarkerStateReducer(PickupPointList(listOf(b), emptyList())).invoke(kept)
        assertEquals(listOf(b), dropped.pickupPointsMarkers)
        assertEquals(emptyList<PickupPointCluster>(), dropped.clusterMarkers)
        assertNull(dropped.selectedMarker)
    }
}
