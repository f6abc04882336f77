/*
 * At app start, enqueues a one-time background fetch that needs a connected network, but only
 * while the token store has no usable label.
 */
package app.storage2

import android.app.Application
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.startup.AppInitializer
import pl.ixdavia.android.lokalnie.one.cookie.data.OneCookieFetchWorker

class OneCookieFetchScheduler(
    private val workManager: WorkManager,
    private val oneCookieRepository: TokenStore
) : AppInitializer {
    override fun initialize(application: Application) {
        // A non-null, non-blank label means nothing is scheduled.
        if (oneCookieRepository.getLabel().isNullOrBlank().not()) {
            return
        }
        val workRequest = OneTimeWorkRequest.Builder(OneCookieFetchWorker::class.java)
            .setConstraints(Constraints(requiredNetworkType = NetworkType.CONNECTED))
            .build()
        // KEEP under a fixed unique name leaves any pending or running request alone and drops the
        // new one, so repeated starts do not queue duplicates.
        workManager.enqueueUniqueWork("lokalnie_cmuid_work", ExistingWorkPolicy.KEEP, workRequest)
    }
}
