package app.auth

import app.core.flow.SingleUseCase
import app.session.SessionRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case zwracający strumień danych sesji.
 *
 * Korzysta z [SessionRepository].
 */
public class SessionInfoProvider(
  private val sessionManager: SessionRepository,
) : SingleUseCase<Unit, Any?>() {
  /**
   * Returns the repository flow unchanged; parameters is Unit and unused.
   */
  override fun execute(parameters: Unit): Flow<Any?> = sessionManager.sessionActive
}
