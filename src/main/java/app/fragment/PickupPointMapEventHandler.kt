/*
 * Applies map commands from the view model to the pickup point map fragment: it moves the camera
 * to a position, zooms on a position, or loads the details of a clicked pickup point.
 */
package app.fragment

import mapcomponent.CameraUpdate
import pickuppoint.map.presentation.MapCommand
import pickuppoint.map.presentation.loadPointDetails
import pl.ixdavia.android.lokalnie.pickuppoint.map.presentation.PickupPointMapFragment
import playback.seekToPositionFast

class PickupPointMapEventHandler(private val receiver: PickupPointMapFragment) :
    (MapCommand) -> Unit {
    override fun invoke(e: MapCommand) {
        receiver.run {
            when (e) {
                is MapCommand.MapMoveTo -> map.attachInjector(CameraUpdate.NewLatLng(e.position))
                is MapCommand.MapZoomOn -> {
                    // Above zoom 10 it zooms one level deeper, so 12 becomes 13. At or below 10 it
                    // jumps straight to 10, so both 4 and 10 end at 10.
                    if (map.module.zoom > 10f) {
                        map.seekToPositionFast(
                            e.position,
                            1 + map.module.zoom,
                        )
                    } else {
                        map.seekToPositionFast(e.position, 10f)
                    }
                }
                is MapCommand.OnPickupPointClick -> viewModel.loadPointDetails(e.pickupPoint)
            }
        }
    }
}
