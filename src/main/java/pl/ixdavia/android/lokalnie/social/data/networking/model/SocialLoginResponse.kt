/*
 * Login reply in which only result is non-null, while the tokens, expiry, description and user id
 * may be absent.
 */
package pl.ixdavia.android.lokalnie.social.data.networking.model

import androidx.annotation.Keep

@Keep
data class SocialLoginResponse(
    val accessToken: String?,
    val accessTokenExpiration: Long?,
    val refreshToken: String?,
    val result: SocialLoginResult,
    val resultDescription: String?,
    val userId: String?
)
