/*
 * Defines the contract for restoring a saved login and for storing a typed one; the sealed result
 * types let callers branch exhaustively on every outcome.
 */
package app.auth2

import androidx.fragment.app.FragmentActivity

interface CredentialSource {

    sealed class AuthState {
        class FailedAuth() : AuthState()

        object InvalidCredential : AuthState()

        object Authenticated : AuthState()
    }

    interface Credential {

        val username: String?

        val password: String?

        fun isComplete(): Boolean
    }

    sealed class LoginResult {
        class LoginError() : LoginResult()

        object LoginNone : LoginResult()

        data class FullCredential(
            override val username: String? = null,
            override val password: String? = null,
        ) : LoginResult(), Credential {
            /**
             * Blank strings count as missing, so a username or password made only of spaces leaves
             * the credential incomplete.
             */
            override fun isComplete(): Boolean = !username.isNullOrBlank() && !password.isNullOrBlank()
        }
    }

    suspend fun restoreSession(actions: FragmentActivity): LoginResult

    suspend fun authenticate(actions: FragmentActivity, credential: Credential): AuthState
}
