/*
 * Effect factory used after SmsCodeSent. It ignores the state and builds a snackbar message from
 * the code-sent string in the view model's resources.
 */
package app.ui.fragment

import pl.ixdavia.android.lokalnie.R
import app.secondfactor.SecondFactorEffect
import app.secondfactor.SecondFactorEffect.SnackbarMessage
import app.secondfactor.SecondFactorViewState

class SmsCodeSentEffect(private val viewModel: SecondFactorVerificationViewModel) : (SecondFactorViewState) -> SecondFactorEffect {
    override fun invoke(state: SecondFactorViewState) = SnackbarMessage(
        message = viewModel.resources.getString(R.string.second_factor_sms_code_sent)
    )
}
