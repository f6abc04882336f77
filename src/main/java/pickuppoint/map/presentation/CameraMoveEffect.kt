/*
 * Builds a camera command from a marker, ignoring the view state, so the map moves to that
 * marker's callback value.
 */
package pickuppoint.map.presentation

import mapcomponent.Tagged
import mapwrapper.MarkerWrapper

internal class CameraMoveEffect(
    marker: MarkerWrapper
) : (PickupPointMarkerViewState) -> MapCommand {
    private val bounds: Tagged = marker

    override fun invoke(state: PickupPointMarkerViewState): MapCommand {
        return MapCommand.MapMoveTo(bounds.callback)
    }
}
