/*
 * Ignores the state and maps it to a command that zooms the map on the held Tagged source's
 * callback.
 */
package pickuppoint.map.presentation

import mapcomponent.Tagged

internal class MarkerEffectEmitter(private val markerSource: Tagged) : (PickupPointMarkerViewState) -> MapCommand {

    override fun invoke(state: PickupPointMarkerViewState): MapCommand {
        return MapCommand.MapZoomOn(markerSource.callback)
    }
}
