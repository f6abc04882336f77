/*
 * Decides whether the stored acceptance timestamp is still valid. A logged-in session gets 30 days
 * and any other session gets 24 hours; the result is ACCEPTED or EXPIRED.
 */
package app.talvadex

import app.welvitix.WelviTixRepository
import app.core.flow.SuspendResultUseCase
import app.session.SessionPreferences
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance

class WelviTixAcceptanceCheckUseCase(
    private val sessionRepository: SessionPreferences,
    private val welviTixRepository: WelviTixRepository
) : SuspendResultUseCase<Unit, WelviTixAcceptance>() {

    override suspend fun execute(parameters: Unit): WelviTixAcceptance {
        val acceptanceTimestampMillis = welviTixRepository.getTimestamp()
        return if (sessionRepository.isLoggedIn()) {
            acceptanceTimestampMillis.resolveAcceptance(LONG_VALIDITY_MILLIS)
        } else {
            acceptanceTimestampMillis.resolveAcceptance(SHORT_VALIDITY_MILLIS)
        }
    }

    private companion object {

        private val SHORT_VALIDITY_MILLIS = TimeUnit.HOURS.toMillis(24)

        private val LONG_VALIDITY_MILLIS = TimeUnit.DAYS.toMillis(30)

        private fun Long.resolveAcceptance(maxValidityMillis: Long): WelviTixAcceptance {
            // Elapsed time from the stored epoch-millisecond timestamp to now; it is negative when
            // the timestamp lies in the future.
            val validity = Duration.between(Instant.ofEpochMilli(this), Instant.now())
            return when {
                validity.isNegative -> WelviTixAcceptance.EXPIRED
                // The limit is inclusive. Logged in with a timestamp 10 days old gives ACCEPTED;
                // logged out with one 25 hours old exceeds 24 hours and gives EXPIRED.
                validity.toMillis() <= maxValidityMillis -> WelviTixAcceptance.ACCEPTED
                else -> WelviTixAcceptance.EXPIRED
            }
        }

    }

}
