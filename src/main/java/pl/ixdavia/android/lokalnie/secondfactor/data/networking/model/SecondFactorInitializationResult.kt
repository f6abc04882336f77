/*
 * Outcomes of second-factor initialization, also used as the result of SMS code requests.
 */
package pl.ixdavia.android.lokalnie.secondfactor.data.networking.model

enum class SecondFactorInitializationResult {
    SUCCESS,
    SMS_DISPATCH_LIMIT_REACHED,
    PASSWORD_CHANGE_REQUIRED
}
