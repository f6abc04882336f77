/*
 * Holds the immutable state of the credentials login form: typed values, external credentials,
 * field errors, and the button and progress flags.
 */
package app.login3

import app.auth2.CredentialSource

data class CredentialsLoginViewState(
    val typedLogin: String? = null,
    val typedPassword: String? = null,
    val externalCredentials: CredentialSource.Credential? = null,
    val loginError: String? = null,
    val passwordError: String? = null,
    val loginButtonEnabled: Boolean = false,
    val progress: Boolean = false
) {
    companion object {
        /**
         * The starting state has null fields and errors, a disabled login button and no progress.
         */
        val INITIAL = CredentialsLoginViewState()
    }
}
