/*
 * Fetches the user profile for the session string in Params, a null session included; any other
 * input type makes the cast throw ClassCastException.
 */
package app.userprofile2

import app.core.flow.AbstractSerialCodec
import userprofile.UserProfileRepository

class SessionParamsUseCase : AbstractSerialCodec<Any?, Any?>() {
    lateinit var repository: UserProfileRepository
        internal set

    data class Params(val session: String?)

    override suspend fun doWork(
        input: Any?,
    ): Any? =
        (this.repository).fetchUserProfile(
            (input as Params).session,
        )
}
