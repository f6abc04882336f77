package app.auth2

import androidx.fragment.app.FragmentActivity

import app.credentialerrors.RemoteException
import app.credentialerrors.SessionRestoreException
import app.credentials.PasswordSession
import app.credentials.RemoteAuth
import app.credentials.RemoteCredentials
import app.credentials.SessionOption
import app.credentials.SessionRequest

class RemoteCredentialSource(
    val remote: RemoteAuth
) : CredentialSource {

    override suspend fun authenticate(
        actions: FragmentActivity,
        credential: CredentialSource.Credential
    ): CredentialSource.AuthState {
        return this.authenticateCredential(actions, credential)
    }

    override suspend fun restoreSession(actions: FragmentActivity): CredentialSource.LoginResult {
        return this.restoreSession2(actions)
    }

    suspend fun authenticateCredential(
        actions: FragmentActivity,
        credential: CredentialSource.Credential
    ): CredentialSource.AuthState {
        // Incomplete input is rejected here without contacting remote.
        if (credential.isComplete().not()) {
            return CredentialSource.AuthState.InvalidCredential
        }

        // For the Credential types shown, isComplete already excludes null, so these checks pass.
        val username = requireNotNull(credential.username)
        val password = requireNotNull(credential.password)
        return try {
            remote.authenticate(actions, RemoteCredentials(username, password))
            CredentialSource.AuthState.Authenticated
        } catch (ex: RemoteException) {
            CredentialSource.AuthState.FailedAuth()
        }
    }

    suspend fun restoreSession2(actions: FragmentActivity): CredentialSource.LoginResult {
        return try {
            val request = SessionRequest(listOf(SessionOption(null)))
            val response = remote.restoreSession(actions, request)
            // Only a password session yields credentials; any other session type becomes
            // LoginNone.
            when (val session = response.session) {
                is PasswordSession -> CredentialSource.LoginResult.FullCredential(session.username, session.password)
                else -> CredentialSource.LoginResult.LoginNone
            }
        } catch (ex: SessionRestoreException) {
            CredentialSource.LoginResult.LoginError()
        }
    }
}
