/*
 * Selects the marker's pickup point in state; if the tag is of another type, the selection is
 * cleared.
 */
package pickuppoint.map.presentation

import pl.ixdavia.android.lokalnie.pickuppoint.model.PickupPoint

import mapcomponent.Tagged

internal suspend fun PickupPointMarkerViewModel.setSelectedMarker(marker: Tagged) {
    setState { withSelectedMarker(marker.tag as? PickupPoint) }
}
