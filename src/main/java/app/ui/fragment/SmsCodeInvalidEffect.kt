/*
 * Turns any verification view state into an alert with the localized invalid-SMS-code message. The
 * incoming state is ignored, so only the view model's resources decide the text.
 */
package app.ui.fragment

import app.R
import app.secondfactor.SecondFactorEffect
import app.secondfactor.SecondFactorEffect.AlertMessage
import app.secondfactor.SecondFactorViewState

internal class SmsCodeInvalidEffect(val viewModel: SecondFactorVerificationViewModel) :
    (SecondFactorViewState) -> SecondFactorEffect {
    override fun invoke(state: SecondFactorViewState): SecondFactorEffect =
        with(viewModel.resources) {
            AlertMessage(getString(R.string.second_factor_sms_code_invalid_error))
        }
}
