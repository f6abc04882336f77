/*
 * One-shot map commands sent as UI effects. Because the class is sealed, a when over them must
 * cover moving, zooming and pickup point clicks.
 */
package pickuppoint.map.presentation

import app.core.flow.AccountChooserMarker as UiEffect
import mapcomponent.LatLng
import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint

sealed class MapCommand : UiEffect {

    data class MapMoveTo(val position: LatLng) : MapCommand()

    data class MapZoomOn(val position: LatLng) : MapCommand()

    data class OnPickupPointClick(val pickupPoint: PickupPoint) : MapCommand()

}
