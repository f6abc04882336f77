package pl.ixdavia.android.lokalnie.core.session.data

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import app.session.data.ForceLogoutHandler
import javax.inject.Provider

/**
 * Makes ForceLogoutWorker for the app's worker factory (HiltWorkerFactory), keyed by the worker's class name.
 */
class ForceLogoutWorker_AssistedFactory(
    private val handler: Provider<ForceLogoutHandler>
) : WorkerAssistedFactory<ForceLogoutWorker> {
    override fun create(context: Context, parameters: WorkerParameters): ForceLogoutWorker =
        ForceLogoutWorker(context, parameters, handler.get())
}
