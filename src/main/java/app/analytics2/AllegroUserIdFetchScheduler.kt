/*
 * At app start, enqueues a one-off background job that runs the id fetch worker once a network is
 * connected, but only for a logged-in session with no stored id.
 */
package app.analytics2

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.session.SessionPreferences
import app.startup.AppInitializer
import pl.ixdavia.android.lokalnie.core.analytics.AllegroUserIdFetchWorker

class AllegroUserIdFetchScheduler(
    private val workManager: WorkManager,
    private val sessionRepository: SessionPreferences,
) : AppInitializer {

    override fun initialize(application: Application) {
        if (!sessionRepository.isLoggedIn()) return
        // A blank stored id counts as missing, so a logged-in user with an empty saved id gets the
        // fetch again.
        if (!sessionRepository.getAllegroUserId().isNullOrBlank()) return
        val workRequest = OneTimeWorkRequestBuilder<AllegroUserIdFetchWorker>()
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                )
            )
            .build()
        // KEEP with a fixed unique name leaves any pending or running job of that name alone and
        // drops this request, so repeated starts never queue duplicates.
        workManager
            .enqueueUniqueWork(
                "lokalnie_allegro_id_work",
                ExistingWorkPolicy.KEEP,
                workRequest
            )
    }
}
