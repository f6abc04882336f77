/*
 * Effect factory for the PASSWORD_CHANGE_REQUIRED verification failure. It ignores the current
 * state and builds an AlertMessage from a string in the view model's resources.
 */
package app.ui.fragment

import pl.ixdavia.android.lokalnie.R
import app.secondfactor.SecondFactorEffect
import app.secondfactor.SecondFactorEffect.AlertMessage
import app.secondfactor.SecondFactorViewState

class PasswordChangeErrorEffect(private val viewModel: SecondFactorVerificationViewModel) : (SecondFactorViewState) -> SecondFactorEffect {
    override fun invoke(state: SecondFactorViewState) = AlertMessage(
        message = viewModel.resources.getString(R.string.second_factor_password_change_required_error)
    )
}
