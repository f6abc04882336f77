/*
 * Response to TOTP code verification, with the same fields as the SMS one: outcome, description,
 * and nullable user id and tokens.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking.model

import androidx.annotation.Keep

@Keep
data class TotpCodeVerificationResponse(
    val result: TotpCodeVerificationResult,
    val resultDescription: String,
    val userId: String?,
    val accessToken: String?,
    val accessTokenExpiration: Long?,
    val refreshToken: String?
)
