/*
 * WorkManager coroutine worker that passes each run to the injected fetch handler and returns
 * whatever result that handler reports.
 */
package pl.ixdavia.android.lokalnie.one.cookie.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.cookie.OneCookieFetchHandler

internal class OneCookieFetchWorker(
    context: Context,
    params: WorkerParameters,
    private val fetchHandler: OneCookieFetchHandler
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = fetchHandler.doWork()
}
