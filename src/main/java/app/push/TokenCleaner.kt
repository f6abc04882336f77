/*
 * Runs a one-time cancellation of previously queued refresh work, keeping a done flag in private
 * shared preferences so later calls skip it.
 */
package app.push

import android.content.Context
import androidx.work.WorkManager
import pl.ixdavia.android.lokalnie.core.push.data.RefreshTokenWorker

// Cancels work tagged with the worker's class name once, remembered by a preference flag
class TokenCleaner(
    context: Context,
    private val workManager: WorkManager
) {

    private val preferences = context.getSharedPreferences(
        "lokalnie_push_token_cleaner",
        Context.MODE_PRIVATE
    )

    fun clearOldTokenIfNeeded() {
        // The flag defaults to false, so the first call after install or cleared app data cancels
        // the work.
        if (!preferences.getBoolean(KEY_TOKEN_CLEARED, false)) {
            workManager.cancelAllWorkByTag(RefreshTokenWorker::class.java.name)
            // apply writes the flag asynchronously.
            preferences.edit().putBoolean(KEY_TOKEN_CLEARED, true).apply()
        }
    }

    private companion object {
        private const val KEY_TOKEN_CLEARED = "lokalnie_already_cleared"
    }
}
