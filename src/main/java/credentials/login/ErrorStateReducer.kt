/*
 * Copies a restored external credential into externalCredentials. LoginResponseEffectHandler later
 * compares it with the typed login and password.
 */
package credentials.login

import app.auth2.CredentialSource
import app.login3.CredentialsLoginViewState

class ErrorStateReducer(private val result: CredentialSource.Credential) : (CredentialsLoginViewState) -> CredentialsLoginViewState {
    override fun invoke(state: CredentialsLoginViewState): CredentialsLoginViewState {
        return state.copy(externalCredentials = result)
    }
}
