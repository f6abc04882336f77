package results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import map.location.checkIsLocationSettingEnabled
import pl.ixdavia.android.lokalnie.map.presentation.MapFragment

/**
 * The answer to MapFragment's "turn the location setting on" dialog: once the user turned it on, the map checks the
 * setting again (and moves to the device's location); a declined dialog leaves the map as it is.
 */
class IntentSenderResultCallback(private val fragment: MapFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.viewModel.checkIsLocationSettingEnabled()
        }
    }
}
