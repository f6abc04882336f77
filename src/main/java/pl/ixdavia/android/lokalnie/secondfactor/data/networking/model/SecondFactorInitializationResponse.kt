/*
 * Response to second-factor initialization: an outcome, flags for which verification methods are
 * allowed, and a nullable phone mask, tokens and user id.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking.model

import androidx.annotation.Keep

@Keep
data class SecondFactorInitializationResponse(
    val result: SecondFactorInitializationResult,
    val resultDescription: String,
    val smsVerificationAllowed: Boolean,
    val totpVerificationAllowed: Boolean,
    val phoneMask: String?,
    val accessToken: String?,
    val accessTokenExpiration: Long?,
    val refreshToken: String?,
    val userId: String?
)
