/*
 * Token exchange response, kept whole by @Keep; only result is non-null, so every other field may
 * be absent.
 */
package pl.ixdavia.android.lokalnie.oneclick.data.networking.model

import androidx.annotation.Keep

@Keep
internal data class OneClickTokenExchangeResponse(
    val result: OneClickTokenExchangeResult,
    val resultDescription: String?,
    val accessToken: String?,
    val accessTokenExpiration: Long?,
    val refreshToken: String?,
    val userId: String?,
)
