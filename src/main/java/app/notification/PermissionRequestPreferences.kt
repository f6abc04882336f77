/*
 * Remembers in private SharedPreferences whether the notification permission request has been
 * shown, as one boolean flag that markPermissionRequestShown sets.
 */
package app.notification

import android.content.Context
import app.permission.PermissionPreferences

class PermissionRequestPreferences(context: Context) : PermissionPreferences {

    private val permissionRequestPreferences = context.getSharedPreferences(
        "lokalnie_notification_permission_request_preferences",
        Context.MODE_PRIVATE
    )

    override fun markPermissionRequestShown() {
        // apply writes to disk asynchronously, while the in-memory value updates at once.
        permissionRequestPreferences.edit().putBoolean(KEY_WAS_SHOWN, true).apply()
    }

    override fun wasPermissionRequestShown(): Boolean {
        // Returns false until the flag is first set.
        return permissionRequestPreferences.getBoolean(KEY_WAS_SHOWN, false)
    }

    companion object {
        private const val KEY_WAS_SHOWN = "key_notification_permission_request_was_shown"
    }
}
