/*
 * WorkManager coroutine worker that gets its context and parameters through Dagger assisted
 * injection. Its result is whatever the injected RefreshTokenHandler returns from doWork.
 */
package pl.ixdavia.android.lokalnie.core.push.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.push.RefreshTokenHandler

class RefreshTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val refreshTokenHandler: RefreshTokenHandler
): CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return refreshTokenHandler.doWork()
    }
}
