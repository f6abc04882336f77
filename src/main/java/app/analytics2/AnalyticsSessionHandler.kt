/*
 * Keeps both trackers' user id in step with the session: login sets it from the fetched value, and
 * logout clears it to null.
 */
package app.analytics2

import app.analytics.user.AnalyticsUserTracker
import app.auth.RepositoryFetcher
import app.session.SessionCloser
import app.session.SessionRefresher
import app.tracking.LokalnieTracker

class AnalyticsSessionHandler(
    private val eventLoggerSettings: AnalyticsUserTracker,
    private val lokalnieTracker: LokalnieTracker,
    private val sessionSource: RepositoryFetcher
) : SessionCloser, SessionRefresher {

    override suspend fun onLogin() {
        // The fetched id may be null, and both trackers receive it as it is.
        val id = sessionSource.execute(Unit) as String?
        eventLoggerSettings.setUserId(id)
        lokalnieTracker.userContext.userId = id
    }

    override suspend fun onLogout() {
        eventLoggerSettings.setUserId(null)
        lokalnieTracker.userContext.userId = null
    }
}
