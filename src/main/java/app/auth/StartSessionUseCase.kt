/*
 * Starts a session by saving the token and user id through SessionRepository, then calling onLogin
 * on every SessionRefresher. execute delegates to doWork, and Parameters masks the user id when
 * turned into a string.
 */
package app.auth

import app.core.flow.SuspendUseCase
import app.session.SessionRefresher
import app.session.SessionRepository
import app.state3.SessionToken
import app.state3.SessionInfoFormatter

public class StartSessionUseCase(
  private val sessionManager: SessionRepository,
  private val loginInvokers: Set<SessionRefresher>,
) : SuspendUseCase<StartSessionUseCase.Parameters>() {
  override suspend fun execute(parameters: Parameters) {
    doWork(parameters)
  }

  /**
   * Zapisuje sesję i powiadamia obiekty obsługujące logowanie.
   */
  public override suspend fun doWork(parameters: Parameters) {
    sessionManager.saveSession(parameters.sessionToken, parameters.userId)
    // Refreshers are called only after saveSession returns, so a save that throws skips all of
    // them.
    loginInvokers.forEach { it.onLogin() }
  }

  public data class Parameters(
    public val sessionToken: SessionToken,
    public val userId: String,
  ) {
    override fun toString(): String {
      // Only the user id is masked; the token is printed through its own toString.
      val safeId: String = SessionInfoFormatter.maskUserId(userId)
      return "Parameters(sessionToken=${sessionToken}, userId=${safeId})"
    }
  }
}
