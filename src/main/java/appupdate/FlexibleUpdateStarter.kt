/*
 * Starts an immediate-type Play update flow over the main activity when the fetched info reports
 * an available update and allows the immediate type. checkForUpdate invokes it as a plain function
 * through SuccessCallbackAdapter once its info task succeeds.
 */
package appupdate

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import pl.ixdavia.android.lokalnie.main.MainActivity
import timber.log.Timber

internal class FlexibleUpdateStarter(
    private val helper: AppUpdateController,
    private val activity: MainActivity
) : (AppUpdateInfo) -> Unit {

    /**
     * Passed to startUpdateFlowForResult, so the flow's result returns to the activity's
     * onActivityResult under this code; ImmediateUpdateStarter uses the same value.
     */
    private val requestCode = 721

    override operator fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            try {
                helper.appUpdateManager
                    .startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, activity, requestCode
                    )
            } catch (e: IntentSender.SendIntentException) {
                // Thrown when the update intent cannot be sent; it is only logged, so the app
                // carries on without the update.
                Timber.e(e, "In-app update was cancelled")
            }
        }
    }
}
