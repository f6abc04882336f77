/*
 * Relaunches the Play update flow over the given activity when an immediate update started by this
 * app is still in progress. resumeInProgressUpdate invokes it through SuccessCallbackAdapter, and
 * unlike FlexibleUpdateStarter it accepts any Activity.
 */
package appupdate

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

internal class ImmediateUpdateStarter(
    private val helper: AppUpdateController,
    private val activity: Activity
) : (AppUpdateInfo) -> Unit {

    private val requestCode = 721

    override operator fun invoke(appUpdateInfo: AppUpdateInfo) {
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS marks a flow this app started that has not
        // finished; an update that is merely available is ignored here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            try {
                helper.appUpdateManager
                    .startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, activity, requestCode
                    )
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch is logged and otherwise ignored.
                Timber.e(e, "In-app update was cancelled")
            }
        }
    }
}
