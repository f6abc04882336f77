/*
 * Fetches a user id through the use case and hands it to the session store, the tracker's user
 * context and the analytics user tracker, then turns the outcome into a WorkManager result. Any
 * exception on the way becomes a failure result tagged with the fetcher name.
 */
package app.analytics2

import androidx.work.ListenableWorker
import app.analytics.user.AnalyticsUserTracker
import app.flow.toWorkFailure
import app.session.SessionPreferences
import app.tracking.LokalnieTracker
import app.userprofile2.FetchAllegroUserIdUseCase

class AllegroUserIdFetchHandler(
    private val userIdSource: FetchAllegroUserIdUseCase,
    private val sessionRepository: SessionPreferences,
    private val lokalnieTracker: LokalnieTracker,
    private val eventLoggerSettings: AnalyticsUserTracker,
) {

    suspend fun doWork(): ListenableWorker.Result = runCatching {
        val id = userIdSource.execute(Unit) as String?

        sessionRepository.saveAllegroUserId(id.orEmpty())
        lokalnieTracker.userContext.userId = id
        eventLoggerSettings.setUserId(id)
    }.fold(
        onSuccess = { ListenableWorker.Result.success() },
        onFailure = { toWorkFailure("AllegroUserIdFetcher", it) },
    )
}
