package app.auth2

import androidx.fragment.app.FragmentActivity

import androidx.credentials.exceptions.CreateCredentialException as RemoteException
import androidx.credentials.exceptions.GetCredentialException as SessionRestoreException
import androidx.credentials.PasswordCredential as PasswordSession
import androidx.credentials.CredentialManager as RemoteAuth
import androidx.credentials.CreatePasswordRequest as RemoteCredentials
import androidx.credentials.GetPasswordOption as SessionOption
import androidx.credentials.GetCredentialRequest as SessionRequest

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
            remote.createCredential(actions, RemoteCredentials(username, password))
            CredentialSource.AuthState.Authenticated
        } catch (ex: RemoteException) {
            CredentialSource.AuthState.FailedAuth()
        }
    }

    suspend fun restoreSession2(actions: FragmentActivity): CredentialSource.LoginResult {
        return try {
            val request = SessionRequest(listOf(SessionOption()))
            val response = remote.getCredential(actions, request)
            // Only a password session yields credentials; any other session type becomes
            // LoginNone.
            when (val session = response.credential) {
                is PasswordSession -> CredentialSource.LoginResult.FullCredential(session.id, session.password)
                else -> CredentialSource.LoginResult.LoginNone
            }
        } catch (ex: SessionRestoreException) {
            CredentialSource.LoginResult.LoginError()
        }
    }
}
