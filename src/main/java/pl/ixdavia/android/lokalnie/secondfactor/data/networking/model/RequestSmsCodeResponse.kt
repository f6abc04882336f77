/*
 * Response to an SMS code request, typed with the initialization result enum.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking.model

import androidx.annotation.Keep

@Keep
data class RequestSmsCodeResponse(
    val result: SecondFactorInitializationResult,
    val resultDescription: String
)
