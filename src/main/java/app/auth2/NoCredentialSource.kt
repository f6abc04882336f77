package app.auth2

import androidx.fragment.app.FragmentActivity

/**
 * The credential source used when remote credentials are turned off: nothing is restored and
 * nothing is saved.
 */
object NoCredentialSource : CredentialSource {

    override suspend fun restoreSession(actions: FragmentActivity): CredentialSource.LoginResult =
        CredentialSource.LoginResult.LoginNone

    override suspend fun authenticate(
        actions: FragmentActivity,
        credential: CredentialSource.Credential
    ): CredentialSource.AuthState = CredentialSource.AuthState.FailedAuth()
}
