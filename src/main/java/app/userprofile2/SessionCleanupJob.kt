package app.userprofile2

import app.core.flow.SuspendUseCase
import app.session.SessionCloser
import app.userprofile.UserProfileRepositoryImpl
import location.LocationRepository
import location2.Location2

/**
 * What gets cleared depends on the constructor used: profile preferences, or locations.
 * The profile one is told at a logout (AccountBindings.logoutInvokers), so the next user's profile is fetched anew.
 */
internal class SessionCleanupJob : SuspendUseCase<Any?>, SessionCloser {
    private val repository: Any

    constructor(repository: UserProfileRepositoryImpl) : super() {
        this.repository = repository
    }

    constructor(repository: LocationRepository) : super() {
        this.repository = repository
    }

    override suspend fun onLogout() {
        execute(Unit)
    }

    override suspend fun execute(
        input: Any?,
    ) {
        when (this.repository) {
            is UserProfileRepositoryImpl -> {
                (input as Unit)
                this.repository
                    .userMapper
                    .preferences()
                    .edit()
                    .clear()
                    .apply()
            }

            else -> {
                // A null location clears every location; otherwise only that one is cleared.
                input as Location2?
                if (input == null) {
                    (this.repository as LocationRepository).clearAll()
                } else {
                    (this.repository as LocationRepository).clear(
                        (input),
                    )
                }
            }
        }
    }
}
