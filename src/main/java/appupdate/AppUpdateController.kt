/*
 * Checks the Play in-app update state and hands the result to one of two starters.
 * resumeInProgressUpdate uses ImmediateUpdateStarter to continue an update this app already began,
 * and checkForUpdate uses FlexibleUpdateStarter to begin one when an update is available. Both
 * fetch appUpdateInfo asynchronously, and the starters launch the flow through this controller's
 * appUpdateManager.
 */
package appupdate

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import pl.ixdavia.android.lokalnie.main.MainActivity

class AppUpdateController(val appUpdateManager: AppUpdateManager) : AppUpdateHandler {

    /**
     * True only for the FLEXIBLE and IMMEDIATE constants; any other integer gives false.
     */
    override fun isUpdateTypeAllowed(updateType: Int) =
        updateType == FLEXIBLE ||
            updateType == IMMEDIATE

    override fun resumeInProgressUpdate(
        activity: Activity
    ) {
        // The starter runs only when the info task succeeds; a failed task starts nothing, since
        // no failure listener is added.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(SuccessCallbackAdapter(ImmediateUpdateStarter(this, activity)))
    }

    override fun checkForUpdate(
        activity: MainActivity
    ) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(SuccessCallbackAdapter(FlexibleUpdateStarter(this, activity)))
    }
}
