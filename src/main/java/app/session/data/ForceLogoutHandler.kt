package app.session.data

import androidx.work.ListenableWorker.Result
import app.flow.toWorkFailure
import app.session.SessionCloser
import app.session.SessionRepository

class ForceLogoutHandler(
    private val sessionManager: SessionRepository,
    private val logoutInvokers: Set<@JvmSuppressWildcards SessionCloser>,
) {

    /**
     * Every closer runs before sessionManager.clearSession(). The first exception skips all remaining
     * steps and becomes a work failure tagged "ForceLogout".
     */
    suspend fun doWork(): Result = runCatching {
        logoutInvokers.forEach { it.onLogout() }
        sessionManager.clearSession()
    }.fold(
        onSuccess = SuccessResultMapper,
        onFailure = ErrorResultMapper,
        )

    private object SuccessResultMapper : (Unit) -> Result {
        override fun invoke(it: Unit) = Result.success()
    }

    private object ErrorResultMapper : (Throwable) -> Result {
        override fun invoke(p1: Throwable) = toWorkFailure("ForceLogout", p1)
    }
}
