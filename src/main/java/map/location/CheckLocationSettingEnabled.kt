/*
 * Checks location settings in the view model's scope and reports the result as map effects: a
 * resolution intent sender when settings must change, otherwise the enabled effect plus, from a
 * separate coroutine, a camera move.
 */
package map.location

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mapcomponent.LatLng2

fun MapViewModel.checkIsLocationSettingEnabled() {
    viewModelScope.launch {
        val resolution = locationGateway.checkLocationSettings()
        if (resolution != null) {
            setEffect { MapEffect.ResolveLocationNotEnabled(resolution.intentSender) }
        } else {
            // Move the camera to the last known location, or to a freshly requested one.
            viewModelScope.launch {
                // A thrown error or null from getLastLocation both fall through to one fresh
                // update; if that is null too, no camera effect follows.
                val location = runCatching { locationGateway.getLastLocation() }.getOrNull()
                    ?: locationGateway.getUpdatedLocationSingle()
                if (location != null) {
                    setEffect {
                        MapEffect.ChangeCameraPosition(
                            LatLng2(
                                location.latitude,
                                location.longitude
                            )
                        )
                    }
                }
            }
            launchSetEffect(viewModelScope, LaunchLocationSettingEnabledEffect)
        }
    }
}
