/*
 * Holds the four corner points of a visible map area together with a LatLngBounds2.
 */
package mapcomponent

data class VisibleRegion(
        val nearLeft: LatLng2,
        val nearRight: LatLng2,
        val farLeft: LatLng2,
        val farRight: LatLng2,
        val latLngBounds: LatLngBounds2)
