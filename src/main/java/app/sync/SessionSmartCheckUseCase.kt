/*
 * Answers whether smart sync is enabled for the current session, and consults the repository only
 * once the session is authorized.
 */
package app.sync

import app.core.usecase.SuspendUseCase
import app.session.SessionRepository

class SessionSmartCheckUseCase(
    private val sessionManager: SessionRepository,
    private val smartRepository: SmartSyncRepository
) : SuspendUseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean = invoke()

    suspend operator fun invoke(): Boolean {
        val session = sessionManager.getSessionToken()
        // The repository is never queried while the session is unauthorized.
        if (!session.authorized) {
            return false
        }
        return smartRepository.checkEnabled()
    }
}
