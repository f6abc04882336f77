/*
 * Turns the server's second-factor responses into SecondFactorAction values for the caller. Each
 * method makes one suspend call on the service. It then maps that response's result enum, covering
 * every constant, to one of three outcomes: an Authorized session, a further step (TOTP entry, SMS
 * entry, or SMS sent), or VerificationFailed with a CodeVerificationErrorType and the server's
 * resultDescription. initialization either authorizes at once or asks for a TOTP or SMS code, and
 * the other three methods request and verify such codes. No state is kept between calls.
 */
package secondfactor.repository

import java.util.UUID
import java.util.concurrent.TimeUnit
import logging.Logger
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.SecondFactorService
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.SecondFactorInitializationResult
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.SmsCodeVerificationResult
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.TotpCodeVerificationResult
import pl.ixdavia.android.lokalnie.secondfactor.data.networking.model.VerificationRequest
import pl.ixdavia.android.lokalnie.secondfactor.domain.model.CodeVerificationErrorType
import app.secondfactor.domain.SecondFactorAction
import app.state3.SessionToken

class SecondFactorRepositoryImpl(
    private val service: SecondFactorService,
    private val mapper: ResponseMapper,
) : SecondFactorRepository {

    override suspend fun initialization(): SecondFactorAction {
        val response = service.initialization()
        return when (response.result) {
            // SUCCESS alone does not authorize. Only when both tokens are present is a session
            // built. Otherwise a second factor is still needed, and TOTP is chosen over SMS
            // whenever totpVerificationAllowed is true. The expiration is not part of this check,
            // so a null accessTokenExpiration here makes checkNotNull throw IllegalStateException.
            SecondFactorInitializationResult.SUCCESS -> if (response.refreshToken != null && response.accessToken != null) {
                // The server gives expiration in seconds, stored as millis, e.g. 3600 becomes
                // 3,600,000. A missing userId is replaced by a freshly generated random UUID and
                // logged, so that id differs on every call.
                SecondFactorAction.Authorized(
                    token =
                    SessionToken(
                        accessToken = checkNotNull(response.accessToken),
                        accessTokenExpirationMillis = TimeUnit.SECONDS.toMillis(checkNotNull(response.accessTokenExpiration)),
                        refreshToken = checkNotNull(response.refreshToken),
                        userId =
                        response.userId
                            ?: UUID.randomUUID().toString().also { Logger.log("User without id. Creating custom $it") },
                    ),
                )
            } else if (response.totpVerificationAllowed) {
                // The phoneMask from the response is passed through unchanged, and may be whatever
                // the server sent.
                SecondFactorAction.TotpVerificationRequired(mask = response.phoneMask)
            } else {
                SecondFactorAction.SmsCodeRequired(mask = response.phoneMask)
            }

            // Failure results keep the server's resultDescription as the message, so the text
            // shown comes from the server, not from the app.
            SecondFactorInitializationResult.SMS_DISPATCH_LIMIT_REACHED -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.SMS_DISPATCH_LIMIT_REACHED,
                message = response.resultDescription,
            )

            SecondFactorInitializationResult.PASSWORD_CHANGE_REQUIRED -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.PASSWORD_CHANGE_REQUIRED,
                message = response.resultDescription,
            )
        }
    }

    /**
     * Reuses the initialization result enum. Here SUCCESS only means a code was sent, and no token
     * fields are read.
     */
    override suspend fun requestSmsCode(): SecondFactorAction {
        val response = service.requestSmsCode()
        return when (response.result) {
            SecondFactorInitializationResult.SUCCESS -> SecondFactorAction.SmsCodeSent

            SecondFactorInitializationResult.SMS_DISPATCH_LIMIT_REACHED -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.SMS_DISPATCH_LIMIT_REACHED,
                message = response.resultDescription,
            )

            SecondFactorInitializationResult.PASSWORD_CHANGE_REQUIRED -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.PASSWORD_CHANGE_REQUIRED,
                message = response.resultDescription,
            )
        }
    }

    override suspend fun verifySmsCode(code: String): SecondFactorAction {
        // The code is sent exactly as given, with no trimming or format check before the network
        // call.
        val request =
            VerificationRequest(
                code = code,
            )
        val response = service.verifySmsCode(request)
        return when (response.result) {
            // On SUCCESS, a null accessToken, accessTokenExpiration or refreshToken throws
            // IllegalStateException instead of returning a VerificationFailed action.
            SmsCodeVerificationResult.SUCCESS -> SecondFactorAction.Authorized(
                token =
                SessionToken(
                    accessToken = checkNotNull(response.accessToken),
                    accessTokenExpirationMillis = TimeUnit.SECONDS.toMillis(checkNotNull(response.accessTokenExpiration)),
                    refreshToken = checkNotNull(response.refreshToken),
                    userId =
                    response.userId
                        ?: UUID.randomUUID().toString().also { Logger.log("User without id. Creating custom $it") },
                ),
            )

            SmsCodeVerificationResult.EXPIRED_SMS_CODE -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.EXPIRED_SMS_CODE,
                message = response.resultDescription,
            )

            // Maps to the shared CODE_INVALID reason, also used for a wrong TOTP code, so the
            // reason alone does not say which factor was rejected.
            SmsCodeVerificationResult.INVALID_SMS_CODE -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.CODE_INVALID,
                message = response.resultDescription,
            )

            SmsCodeVerificationResult.PASSWORD_CHANGE_REQUIRED -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.PASSWORD_CHANGE_REQUIRED,
                message = response.resultDescription,
            )

            // Separate from SMS_DISPATCH_LIMIT_REACHED: this limit concerns verification attempts,
            // that one concerns sending codes.
            SmsCodeVerificationResult.SMS_CODE_VERIFICATION_LIMIT_REACHED -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.SMS_CODE_VERIFICATION_LIMIT_REACHED,
                message = response.resultDescription,
            )
        }
    }

    /**
     * Same shape as verifySmsCode, but posts to the TOTP endpoint and maps
     * TotpCodeVerificationResult, which has no expiry or attempt-limit cases.
     */
    override suspend fun verifyTotpCode(code: String): SecondFactorAction {
        val request =
            VerificationRequest(
                code = code,
            )
        val response = service.verifyTotpCode(request)
        return when (response.result) {
            TotpCodeVerificationResult.SUCCESS -> SecondFactorAction.Authorized(
                token =
                SessionToken(
                    accessToken = checkNotNull(response.accessToken),
                    accessTokenExpirationMillis = TimeUnit.SECONDS.toMillis(checkNotNull(response.accessTokenExpiration)),
                    refreshToken = checkNotNull(response.refreshToken),
                    userId =
                    response.userId
                        ?: UUID.randomUUID().toString().also { Logger.log("User without id. Creating custom $it") },
                ),
            )

            // Of the four methods, only this one yields CAPTCHA_REQUIRED.
            TotpCodeVerificationResult.CAPTCHA_REQUIRED -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.CAPTCHA_REQUIRED,
                message = response.resultDescription,
            )

            TotpCodeVerificationResult.PASSWORD_CHANGE_REQUIRED -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.PASSWORD_CHANGE_REQUIRED,
                message = response.resultDescription,
            )

            // Shares CODE_INVALID with the SMS path, so a caller reacting to that reason handles
            // both factors alike.
            TotpCodeVerificationResult.INVALID_TOTP_CODE -> SecondFactorAction.VerificationFailed(
                reason = CodeVerificationErrorType.CODE_INVALID,
                message = response.resultDescription,
            )
        }
    }
}
