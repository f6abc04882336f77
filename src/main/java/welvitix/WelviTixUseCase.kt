/*
 * Resets the stored acceptance timestamp on both logout and login by calling start on the injected
 * TimedAction.
 */
package welvitix

import app.session.SessionCloser
import app.session.SessionRefresher
import timing.TimedAction

class WelviTixUseCase(
    private val welviTixRepository: TimedAction,
) : SessionCloser, SessionRefresher {

    override suspend fun onLogout() {
        welviTixRepository.start()
    }

    override suspend fun onLogin() {
        welviTixRepository.start()
    }
}
