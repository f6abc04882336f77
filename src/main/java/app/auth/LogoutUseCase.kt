/*
 * Logs out by calling onLogout on every SessionCloser in the set and only then clearing the stored
 * session; execute and performLogout do the same work.
 */
package app.auth

import app.core.flow.SuspendUseCase
import app.session.SessionCloser
import app.session.SessionRepository

public class LogoutUseCase(
  private val sessionManager: SessionRepository, private val logoutInvokers: Set<SessionCloser>,
) : SuspendUseCase<Unit>() {
  override suspend fun execute(parameters: Unit) {
    performLogout()
  }


  public suspend fun performLogout() {
    logoutInvokers.forEach { it.onLogout() }
    sessionManager.clearSession()
  }
}
