/*
 * Declares the Retrofit suspend endpoints for the mobile second-factor step: initialization, TOTP
 * code verification, an SMS code request and SMS code verification. Each one is a POST that
 * returns its parsed response body. Only the two verification calls send a body, and both use the
 * same request type.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking

import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.RequestSmsCodeResponse
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.SecondFactorInitializationResponse
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.SmsCodeVerificationResponse
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.TotpCodeVerificationResponse
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.VerificationRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface SecondFactorService {

    @POST("/authentication/second-factor/mobile/initialization")
    suspend fun initialization(): SecondFactorInitializationResponse

    @POST("/authentication/second-factor/mobile/totp/verification")
    suspend fun verifyTotpCode(@Body request: VerificationRequest): TotpCodeVerificationResponse

    /**
     * Its response reuses the initialization result enum.
     */
    @POST("/authentication/second-factor/mobile/sms/initialization")
    suspend fun requestSmsCode(): RequestSmsCodeResponse

    @POST("/authentication/second-factor/mobile/sms/verification")
    suspend fun verifySmsCode(@Body request: VerificationRequest): SmsCodeVerificationResponse
}
