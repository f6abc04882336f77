/*
 * Server reply to a login attempt: a result code plus optional description, access and refresh
 * tokens, token expiry and user id.
 */
package pl.ixdavia.android.lokalnie.credentials.data.networking.model

import androidx.annotation.Keep

@Keep
internal data class CredentialsLoginResponse(
    val result: CredentialsLoginResult,
    val resultDescription: String?,
    val accessToken: String?,
    val accessTokenExpiration: Long?,
    val refreshToken: String?,
    val userId: String?,
)
