/*
 * Keeps the backend's push registration for this device in step with the signed-in user and
 * current push token. doWork reads the session, builds the current token entry, loads the stored
 * registration from the push repository and picks one action from comparing the two. Registering
 * saves the returned entry as the new stored registration, and unregistering clears it, so each
 * run compares against the previous run's result. Repository failures become a failed work result
 * with a label, not a thrown exception.
 */
package app.push

import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import app.config.AppConfig
import app.flow.fold
import app.flow.toWorkFailure
import app.push.TokenAction.NoTokenAction
import app.push.TokenAction.RegisterToken
import app.push.TokenAction.RemoveToken
import app.session.SessionRepository
import app.state3.Session
import fcm.TokenEntry
import java.util.concurrent.TimeUnit
import pushdomain.PushRepository

class RefreshTokenHandler(
    private val tokenProvider: TokenProvider,
    private val sessionManager: SessionRepository,
    private val pushRepository: PushRepository,
    private val appConfig: AppConfig
) {
    suspend fun doWork(): ListenableWorker.Result {
        val s = sessionManager.sessionToken
        val e = createTokenEntry(s)
        val r = pushRepository.getDeviceRegistration()
        return when (val action = createAction(e, r)) {
            is TokenAction.RegisterToken -> registerToken(action)
            is TokenAction.RemoveToken -> unregisterToken(action)
            TokenAction.NoTokenAction -> Result.success()
        }
    }

    // Token and user id of an authorized session, an empty entry otherwise
    suspend fun createTokenEntry(session: Session): TokenEntry {
        // A signed-out session gives an entry with both fields null, which sends createAction to
        // the removal branch.
        if (!session.authorized) {
            return TokenEntry(null, null)
        }
        // The push token is only fetched for authorized sessions.
        val token = tokenProvider.token()
        return TokenEntry(token.token, session.login)
    }

    // Registers a new, changed or outdated token of a signed-in user;
    // removes the stored registration when no user is signed in
    private fun createAction(
        entry: TokenEntry,
        registration: TokenEntry
    ): TokenAction = when {
        // Both fields set means a signed-in user with a token, so the stored registration decides
        // whether to register again.
        entry.userId != null && entry.token != null -> {
            when {
                !needsRefresh(
                    entry.token,
                    entry.userId,
                    registration.token,
                    registration.userId,
                    registration.registrationTime
                ) -> NoTokenAction

                else -> RegisterToken(entry.token, entry.userId)
            }
        }

        // Removal needs both a stored deregistration token and a stored user id; if either is
        // null, nothing is unregistered.
        entry.userId == null ->
            registration.deregistrationToken?.let { token ->
                registration.userId?.let { _ ->
                    RemoveToken(token)
                } ?: NoTokenAction
            } ?: NoTokenAction

        else -> NoTokenAction
    }

    companion object {
        /**
         * One day, i.e. 86,400,000 ms.
         */
        private val MAX_TOKEN_AGE_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
    
    private fun needsRefresh(
        newToken: String,
        newUserId: String,
        currentToken: String?,
        currentUserId: String?,
        lastRefresh: Long
    ): Boolean = when {
        // Any mismatch with the stored registration forces a new registration. For example, a
        // registration made 25 hours ago gives 90,000,000 ms, more than the limit, so it refreshes
        // even when user and token match.
        newUserId != currentUserId -> true
        newToken != currentToken -> true
        System.currentTimeMillis() - lastRefresh > MAX_TOKEN_AGE_MILLIS -> true
        else -> false
    }

    private suspend fun registerToken(action: TokenAction.RegisterToken): ListenableWorker.Result = 
        runCatching {
        // The entry returned by the backend is stored, so it is the one compared on the next run.
        pushRepository.registerDevice(
            action.token, appConfig.environment, action.userId)
    }.fold(
            { entry ->
                pushRepository.saveDeviceRegistration(entry)
                Result.success()
            },
            {
                // Any exception from registerDevice ends here, and the stored registration is left
                // unchanged.
                toWorkFailure("FcmTokenRegister", it)
            }
        )

    private suspend fun unregisterToken(action: TokenAction.RemoveToken): ListenableWorker.Result =
        runCatching {
        pushRepository.unregisterDevice(action.deregistrationToken)
        }.fold(
            {
                // The stored registration is cleared only after the backend call succeeds, so a
                // failed removal is tried again on the next run.
                pushRepository.clearDeviceRegistration()
                Result.success()
            },
            {
                toWorkFailure("FcmTokenUnregister", it)
            }
        )
}
