/*
 * Defines the commands for the pickup point map as a sealed hierarchy, so a when over MapAction
 * can cover every case. The commands are reset, refresh, the camera moves (to bounds, to a point,
 * or to a fixed default view), closing with a result, and opening delivery options. Each action is
 * also an AccountChooserMarker.
 */
package pickuppoint.map.presentation

import app.core.flow.AccountChooserMarker
import mapcomponent.LatLng2
import mapcomponent.LatLngBounds2
import pl.ixdavia.android.lokalnie.navigation.model.PickupPointMapResult
import pl.ixdavia.android.lokalnie.pickuppoint.deliveryoption.model.FilterDeliveryOptionsArguments

sealed class MapAction : AccountChooserMarker {
    object Reset : MapAction()
    object Refresh : MapAction()

    data class MoveToLatLngBounds(val latLngBounds: LatLngBounds2) : MapAction()

    data class MoveToLatLng(val latLng: LatLng2) : MapAction()

    /**
     * Always targets PickupPointMapViewModel.defaultCenter at zoom 6, so any two instances compare
     * equal. It has no constructor properties, which is why equals, hashCode and toString are
     * written by hand.
     */
    class MoveToLatLngWithZoom : MapAction() {
        val latLng: LatLng2 = PickupPointMapViewModel.defaultCenter
        val zoom: Float = 6f

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoveToLatLngWithZoom) return false

            if (latLng != other.latLng) return false
            // Zoom is compared with compareTo rather than ==.
            if (zoom.compareTo(other.zoom) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = latLng.hashCode()
            result = 31 * result + zoom.hashCode()
            return result
        }

        override fun toString(): String {
            return "LatLngMapMoveToWithZoom(latLng=$latLng, zoom=$zoom)"
        }
    }

    data class CloseWithResult(val pickupPointMapResult: PickupPointMapResult) : MapAction()

    data class ShowDeliveryOptions(val args: FilterDeliveryOptionsArguments) : MapAction()
}
