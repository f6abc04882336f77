/*
 * Possible outcomes of a credentials login attempt, one per result code the endpoint can return.
 */
package pl.ixdavia.android.lokalnie.credentials.data.networking.model

import androidx.annotation.Keep

@Keep
internal enum class CredentialsLoginResult {
    SUCCESS,

    ACTIVATION_REQUIRED,

    CAPTCHA_REQUIRED,

    INVALID_CREDENTIALS,

    PASSWORD_CHANGE_REQUIRED,

    SECOND_FACTOR_REQUIRED
}
