package pl.ixdavia.android.lokalnie.core.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.analytics2.AllegroUserIdFetchHandler
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Work 'lokalnie_allegro_id_work': the handler fetches and stores the partner-marketplace user id;
 * its Result is returned as is.
 */
class AllegroUserIdFetchWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val fetchHandler: AllegroUserIdFetchHandler
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return fetchHandler.doWork()
    }
}
