/*
 * Queues a one-time run of the refresh worker that needs a network connection. Before queuing,
 * older refresh work is cancelled once through the cleaner.
 */
package app.push

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import logging.Logger
import pl.ixdavia.android.lokalnie.core.push.data.RefreshTokenWorker

class TokenRefreshScheduler(
    private val workManager: WorkManager,
    private val tokenCleaner: TokenCleaner ,
) {
    fun scheduleRefresh(token: String?) {
        // The token is only logged and is not passed to the worker.
        Logger.log("Token: $token")
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest = OneTimeWorkRequestBuilder<RefreshTokenWorker>()
            .setConstraints(constraints)
            .build()
        // Cleaning must come first: work requests carry their worker class name as a tag by
        // default, so cancelling after enqueue would also cancel this request.
        tokenCleaner.clearOldTokenIfNeeded()

        // KEEP leaves an already pending refresh in place
        workManager.enqueueUniqueWork(
            "lokalnie_fcm_token_refresh_work",
            ExistingWorkPolicy.KEEP,
            workRequest
        )
    }
}
