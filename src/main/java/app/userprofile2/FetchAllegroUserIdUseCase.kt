/*
 * Reads the stored user id from session preferences and fetches the matching remote id through the
 * profile repository, wrapping the call in retry.
 */
package app.userprofile2

import app.core.flow.AbstractSerialCodec
import app.core.flow.retry
import app.session.SessionPreferences
import userprofile.UserProfileRepository

class FetchAllegroUserIdUseCase : AbstractSerialCodec<Any?, Any?>() {
    lateinit var repository: UserProfileRepository
        internal set

    lateinit var sessionRepository: SessionPreferences
        internal set

    override suspend fun doWork(
        input: Any?,
    ): Any? {
        (input as Unit)
        // Input must be Unit, or the cast above throws; a missing stored id throws
        // IllegalStateException before any fetch.
        val userId = checkNotNull((this.sessionRepository).getUserId())
        return retry(
            6,
            1000L,
        ) {
            (this.repository)
                .fetchAllegroUserId(userId)
        }
    }
}
