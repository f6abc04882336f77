package appupdate

import android.app.Activity
import pl.ixdavia.android.lokalnie.main.MainActivity

/**
 * In-app updates through Play: MainActivity checks for an update and resumes one in progress.
 */
interface AppUpdateHandler {
    fun isUpdateTypeAllowed(updateType: Int): Boolean

    fun resumeInProgressUpdate(activity: Activity)

    fun checkForUpdate(activity: MainActivity)
}
