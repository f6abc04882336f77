/*
 * Request body for a credentials login, holding the login and password.
 */
package pl.ixdavia.android.lokalnie.credentials.data.networking.model

import androidx.annotation.Keep

@Keep
internal data class CredentialsLoginRequest(
    val login: String,
    val password: String,
)
