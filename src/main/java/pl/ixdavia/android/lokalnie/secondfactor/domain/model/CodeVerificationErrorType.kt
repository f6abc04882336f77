/*
 * Names the ways code verification can fail, from SMS limits and expiry to captcha and invalid
 * codes.
 */
package pl.ixdavia.android.lokalnie.secondfactor.domain.model

enum class CodeVerificationErrorType {
    SMS_DISPATCH_LIMIT_REACHED,
    PASSWORD_CHANGE_REQUIRED,
    EXPIRED_SMS_CODE,
    SMS_CODE_VERIFICATION_LIMIT_REACHED,
    CAPTCHA_REQUIRED,
    CODE_INVALID
}
