/*
 * Effect factory for the SMS_DISPATCH_LIMIT_REACHED failure. It ignores the state and builds a
 * snackbar message from the limit-error string in the view model's resources.
 */
package app.ui.fragment

import pl.ixdavia.android.lokalnie.R
import app.secondfactor.SecondFactorEffect
import app.secondfactor.SecondFactorEffect.SnackbarMessage
import app.secondfactor.SecondFactorViewState

class SmsLimitErrorEffect(private val viewModel: SecondFactorVerificationViewModel) : (SecondFactorViewState) -> SecondFactorEffect {
    override fun invoke(state: SecondFactorViewState) = SnackbarMessage(
        message = viewModel.resources.getString(R.string.second_factor_sms_code_limit_error)
    )
}
