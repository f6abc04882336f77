/*
 * Wraps the captured pickup point in a click command, ignoring the marker state passed in.
 */
package pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint

internal class PickupPointSelectedEffect(
    private val pickupPoint: PickupPoint
) : (PickupPointMarkerViewState) -> MapCommand {
    override fun invoke(state: PickupPointMarkerViewState): MapCommand {
        return MapCommand.OnPickupPointClick(pickupPoint)
    }
}
