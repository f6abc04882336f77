/*
 * Defines the closed set of one-off map events: setting enabled or disabled, a resolution intent
 * to launch, and a camera target.
 */
package map.location

import android.content.IntentSender
import app.core.flow.AccountChooserMarker
import dev.drewhamilton.poko.Poko
import mapcomponent.LatLng2

sealed class MapEffect : AccountChooserMarker {
    object LocationSettingDisabled : MapEffect()
    object LocationSettingEnabled : MapEffect()

    @Poko
    class ResolveLocationNotEnabled(val intentSender: IntentSender) :
        MapEffect()

    @Poko
    class ChangeCameraPosition(val latLng: LatLng2) : MapEffect()
}
