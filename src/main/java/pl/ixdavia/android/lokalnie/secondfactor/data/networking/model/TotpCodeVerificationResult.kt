/*
 * Lists the four outcomes a TOTP code check can report.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking.model

enum class TotpCodeVerificationResult {
    CAPTCHA_REQUIRED,
    INVALID_TOTP_CODE,
    PASSWORD_CHANGE_REQUIRED,
    SUCCESS
}
