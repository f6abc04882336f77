/*
 * WorkManager coroutine worker whose context and parameters are assisted-injected. doWork hands
 * all forced-logout work to the injected ForceLogoutHandler and returns its Result unchanged.
 */
package pl.ixdavia.android.lokalnie.core.session.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.session.data.ForceLogoutHandler

class ForceLogoutWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val forceLogoutHandler: ForceLogoutHandler
): CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return forceLogoutHandler.doWork()
    }
}
