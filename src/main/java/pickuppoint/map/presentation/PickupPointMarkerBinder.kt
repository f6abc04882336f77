/*
 * Turns pickup point marker models into map markers. The icon provider picks an icon from the
 * point and its selection flag. The map component creates the marker, which is then wired to
 * report clicks with its pickup point. Factory hands this binder to the shared marker binder base.
 */
package pickuppoint.map.presentation

import app.markers.MarkerBinderFactory as MarkerBinder
import app.markers.MarkerFactory
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.MarkerIconProvider
import mapcomponent.MapComponent
import mapcomponent.MarkerOptions
import mapcomponent.Tagged

internal class PickupPointMarkerBinder(
    private val markerIconProvider: MarkerIconProvider
) : MarkerFactory<MapMarkerModel.PickupPointMarker> {

    override suspend fun createMarker(
        marker: MapMarkerModel.PickupPointMarker,
        map: MapComponent
    ): Tagged? {
        // The icon supplies both the bitmap and the zIndex, so selection can change how markers
        // stack.
        val icon = markerIconProvider.getMarker(marker.pickupPoint, marker.isSelected)
        // If the map returns no marker, null is returned and no click listener is set.
        return map.createSubcomponent(
            MarkerOptions(
                position = marker.pickupPoint.location,
                zIndex = icon.zIndex,
                icon = icon.bitmapDescriptor
            )
        )
            ?.apply {
                setClickListener(marker.pickupPoint)
            }
    }

    data class Factory(
        private val markerIconProvider: MarkerIconProvider
    ) : MarkerBinder<MapMarkerModel.PickupPointMarker>(
        factory = PickupPointMarkerBinder(markerIconProvider)
    ) {
        /**
         * Two factories are equal exactly when their icon providers are equal; the data class
         * hashCode uses the same single field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Factory) return false

            if (markerIconProvider != other.markerIconProvider) return false

            return true
        }
    }
}
