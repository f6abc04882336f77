/*
 * Response to SMS code verification: an outcome and description, plus a nullable user id and
 * tokens.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking.model

import androidx.annotation.Keep

@Keep
data class SmsCodeVerificationResponse(
    val result: SmsCodeVerificationResult,
    val resultDescription: String,
    val userId: String?,
    val accessToken: String?,
    val accessTokenExpiration: Long?,
    val refreshToken: String?
)
