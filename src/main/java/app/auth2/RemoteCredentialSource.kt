/*
 * Backs the credential contract with the platform credential manager. authenticate saves a
 * complete username and password as a password credential, and restoreSession asks the manager for
 * a saved password credential and maps it back. Manager exceptions are caught and turned into
 * failure values, so they do not reach the caller.
 */
package app.auth2

import androidx.fragment.app.FragmentActivity

import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.PasswordCredential
import androidx.credentials.CredentialManager
import androidx.credentials.CreatePasswordRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.GetCredentialRequest

class RemoteCredentialSource(
    val remote: CredentialManager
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
        // Incomplete input is rejected here, so the manager is never called with a null or blank
        // field.
        if (credential.isComplete().not()) {
            return CredentialSource.AuthState.InvalidCredential
        }

        // Narrows the nullable fields, throwing IllegalArgumentException if an isComplete
        // implementation let a null through.
        val username = requireNotNull(credential.username)
        val password = requireNotNull(credential.password)
        return try {
            // Success means only that this call returned; the response is not inspected.
            remote.createCredential(actions, CreatePasswordRequest(username, password))
            CredentialSource.AuthState.Authenticated
        } catch (ex: CreateCredentialException) {
            CredentialSource.AuthState.FailedAuth()
        }
    }

    suspend fun restoreSession2(actions: FragmentActivity): CredentialSource.LoginResult {
        return try {
            // Asks for password credentials; any other credential type that still comes back maps
            // to LoginNone.
            val request = GetCredentialRequest(listOf(GetPasswordOption()))
            val response = remote.getCredential(actions, request)
            when (val session = response.credential) {
                is PasswordCredential -> CredentialSource.LoginResult.FullCredential(session.id, session.password)
                else -> CredentialSource.LoginResult.LoginNone
            }
        } catch (ex: GetCredentialException) {
            CredentialSource.LoginResult.LoginError()
        }
    }
}
