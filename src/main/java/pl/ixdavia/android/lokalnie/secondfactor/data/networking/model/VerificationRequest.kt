/*
 * Carries the submitted code and a device-trusted flag that defaults to false.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking.model

import androidx.annotation.Keep

@Keep
data class VerificationRequest(
    val code: String,
    val deviceTrusted: Boolean = false
)
