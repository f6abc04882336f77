/*
 * Outcomes of SMS code verification, including expired and invalid codes and a limit case.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking.model

enum class SmsCodeVerificationResult {
    EXPIRED_SMS_CODE,
    INVALID_SMS_CODE,
    PASSWORD_CHANGE_REQUIRED,
    SMS_CODE_VERIFICATION_LIMIT_REACHED,
    SUCCESS
}
