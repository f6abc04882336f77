/*
 * Produces username results from the repository's login state stream by fetching the user profile
 * for each obtained session. Both success and failure of that fetch become an
 * OneClickLoginUsername.
 */
package oneclick

import app.core.flow.SingleUseCase
import app.oneclick.OneClickLoginUsername
import app.oneclick.repository.OneClickLoginRepository
import app.userprofile2.SessionParamsUseCase
import kotlinx.coroutines.flow.Flow

class SessionFetchUseCase(
    private val oneClickLoginRepository: OneClickLoginRepository,
    private val sessionRepository: SessionParamsUseCase
) : SingleUseCase<Unit, OneClickLoginUsername>() {

    override fun execute(parameters: Unit): Flow<OneClickLoginUsername?> {
        return oneClickLoginRepository.state.let {
            AvailabilityFlow(it, this)
        }
    }

    suspend fun fetchSession(session: String): OneClickLoginUsername {
        // runCatching catches exceptions from the profile fetch, and fold maps a success with
        // SessionErrorMapper and a failure with ThrowableMapper.
        return sessionRepository.runCatching {
            repository.fetchUserProfile(session)
        }.fold(
            SessionErrorMapper,
            ThrowableMapper
        )
    }
}
