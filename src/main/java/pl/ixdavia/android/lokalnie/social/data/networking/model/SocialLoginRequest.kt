/*
 * Request body that carries only the social provider's access token.
 */
package pl.ixdavia.android.lokalnie.social.data.networking.model

import androidx.annotation.Keep

@Keep
data class SocialLoginRequest(
    val accessToken: String
)
