package pl.ixdavia.android.lokalnie.core.push.data

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import app.push.RefreshTokenHandler
import javax.inject.Provider

/**
 * Makes RefreshTokenWorker for the app's worker factory (HiltWorkerFactory), keyed by the worker's class name.
 */
class RefreshTokenWorker_AssistedFactory(
    private val handler: Provider<RefreshTokenHandler>
) : WorkerAssistedFactory<RefreshTokenWorker> {
    override fun create(context: Context, parameters: WorkerParameters): RefreshTokenWorker =
        RefreshTokenWorker(context, parameters, handler.get())
}
