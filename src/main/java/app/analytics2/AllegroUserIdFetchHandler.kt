package app.analytics2

import androidx.work.ListenableWorker
import app.analytics.user.AnalyticsUserTracker
import app.flow.toWorkFailure
import app.flow.toWorkResult
import app.session.SessionPreferences
import app.tracking.LokalnieTracker
import app.userprofile2.FetchAllegroUserIdWorker

class AllegroUserIdFetchHandler(
    private val userIdSource: FetchAllegroUserIdWorker,
    private val sessionRepository: SessionPreferences,
    private val lokalnieTracker: LokalnieTracker,
    private val eventLoggerSettings: AnalyticsUserTracker,
) {

    /**
     * Any exception thrown here becomes a work failure tagged "AllegroUserIdFetcher".
     */
    suspend fun doWork(): ListenableWorker.Result = runCatching {
        val id = userIdSource.invoke(Unit)

        // A null id is stored as an empty string, while both trackers get null.
        sessionRepository.setAllegroUserId(id.orEmpty())
        lokalnieTracker.userContext.userId = id
        eventLoggerSettings.setUserId(id)
    }.toWorkResult(
        onSuccess = { ListenableWorker.Result.success() },
        onFailure = { toWorkFailure("AllegroUserIdFetcher", it) },
    )
}
