/*
 * Draws one selected-location snapshot onto the map screen. The marker image follows
 * markerSelected. When an address is present, its title and subtitle fill the labels. With a null
 * address, the labels and camera keep what they showed before.
 */
package address.map.viewmodel

import androidx.core.view.isVisible
import app.location.state.AddressMapViewState
import mapcomponent.LatLng2
import playback.seekToPosition
import pl.ixdavia.android.lokalnie.form.map.presentation.AddressMapActivity
import pl.ixdavia.android.lokalnie.uisellform.R

class AddressMapStateRenderer(
    private val receiver: AddressMapActivity
) : (AddressMapViewState.SelectedLocationData) -> Unit {

    override fun invoke(data: AddressMapViewState.SelectedLocationData) {
        receiver.binding.markerIcon.setImageResource(
            if (data.markerSelected) {
                R.drawable.ic_map_selected_marker
            } else {
                R.drawable.ic_map_marker
            }
        )

        data.address?.let { address ->
            receiver.binding.title.text = address.title
            receiver.binding.subtitle.apply {
                text = address.subtitle
                // A null, empty or whitespace-only subtitle hides the row rather than leaving it
                // blank.
                isVisible = !text.isNullOrBlank()
            }

            // The map only moves to the address when a zoomed update was requested
            if (data.addressUpdateWithZoom) {
                // Skipped while mobileMap is null; animated is always true here, since the flag
                // was just checked.
                receiver.mobileMap?.seekToPosition(
                    position = LatLng2(address.lat, address.lng),
                    animated = data.addressUpdateWithZoom,
                    zoomLevel = 15f
                )
            }
        }
    }
}
