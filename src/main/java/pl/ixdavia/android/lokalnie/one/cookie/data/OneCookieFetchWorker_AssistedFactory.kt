package pl.ixdavia.android.lokalnie.one.cookie.data

import android.content.Context
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.WorkerParameters
import app.cookie.OneCookieFetchHandler
import javax.inject.Provider

/**
 * Makes OneCookieFetchWorker for the app's worker factory (HiltWorkerFactory), keyed by the worker's class name.
 */
internal class OneCookieFetchWorker_AssistedFactory(
    private val handler: Provider<OneCookieFetchHandler>
) : WorkerAssistedFactory<OneCookieFetchWorker> {
    override fun create(context: Context, parameters: WorkerParameters): OneCookieFetchWorker =
        OneCookieFetchWorker(context, parameters, handler.get())
}
