package pl.ixdavia.android.lokalnie.core.analytics

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import app.analytics2.AllegroUserIdFetchHandler
import javax.inject.Provider

/**
 * Makes AllegroUserIdFetchWorker for the app's worker factory (HiltWorkerFactory), keyed by the worker's class name.
 */
class AllegroUserIdFetchWorker_AssistedFactory(
    private val handler: Provider<AllegroUserIdFetchHandler>
) : WorkerAssistedFactory<AllegroUserIdFetchWorker> {
    override fun create(context: Context, parameters: WorkerParameters): AllegroUserIdFetchWorker =
        AllegroUserIdFetchWorker(context, parameters, handler.get())
}
