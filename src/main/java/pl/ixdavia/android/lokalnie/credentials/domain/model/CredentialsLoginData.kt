/*
 * Login outcome as a sealed hierarchy, so an exhaustive `when` must handle every case: success
 * carries a session token, three failures keep the optional server description, and two cases
 * carry no data.
 */
package pl.ixdavia.android.lokalnie.credentials.domain.model

import app.state3.SessionToken

import androidx.annotation.Keep

@Keep
sealed class CredentialsLoginData {
    data class Success(val sessionToken: SessionToken) : CredentialsLoginData()
    data class ActivationRequired(val resultDescription: String?) : CredentialsLoginData()
    data class CaptchaRequired(val resultDescription: String?) : CredentialsLoginData()
    data class InvalidCredentials(val resultDescription: String?) : CredentialsLoginData()
    object SecondFactorRequired : CredentialsLoginData()
    object PasswordChangeRequired : CredentialsLoginData()
}
