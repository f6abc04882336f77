package app.secondfactor.domain

import app.state3.SessionToken
import pl.ixdavia.android.lokalnie.secondfactor.domain.model.CodeVerificationErrorType

/**
 * What a second-factor step leads to: a session, a code to ask for, a sent SMS, or a failure with
 * its reason and the server's description.
 */
sealed class SecondFactorAction {
    data class Authorized(val token: SessionToken) : SecondFactorAction()

    data class TotpVerificationRequired(val mask: String?) : SecondFactorAction()

    data class SmsCodeRequired(val mask: String?) : SecondFactorAction()

    object SmsCodeSent : SecondFactorAction()

    data class VerificationFailed(
        val reason: CodeVerificationErrorType,
        val message: String?,
    ) : SecondFactorAction()
}
