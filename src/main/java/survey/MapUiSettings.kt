package survey

import com.google.android.gms.maps.UiSettings

/**
 * The map's UI settings as MapFragment sets them up: the screen draws its own zoom and location buttons, so the
 * map's compass and zoom controls are off (as MapActivity sets them); the map moves by scrolling only.
 */
class MapUiSettings(val uiSettings: UiSettings) {
    fun setCompassEnabled() = uiSettings.setCompassEnabled(false)
    fun setZoomControlsEnabled() = uiSettings.setZoomControlsEnabled(false)
    fun setScrollGesturesEnabled() = uiSettings.setScrollGesturesEnabled(true)
    fun setTiltGesturesEnabled() = uiSettings.setTiltGesturesEnabled(false)
    fun setRotateGesturesEnabled() = uiSettings.setRotateGesturesEnabled(false)
}
