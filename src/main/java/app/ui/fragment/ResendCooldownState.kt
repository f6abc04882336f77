/*
 * Rewrites the view state for TOTP code entry. Info gets the TOTP header and sub-header, the
 * target's mask and isTotp set to true. The code input gets a new hint and description, and the
 * resend control gets its TOTP label.
 */
package app.ui.fragment

import app.R
import app.secondfactor.domain.SecondFactorAction
import app.secondfactor.SecondFactorViewState
import app.secondfactor.SecondFactorViewState.Info
import app.secondfactor.SecondFactorViewState.Resend

internal class ResendCooldownState(
    val viewModel: SecondFactorVerificationViewModel,
    val target: SecondFactorAction.TotpVerificationRequired
) : (SecondFactorViewState) -> SecondFactorViewState {
    override fun invoke(state: SecondFactorViewState): SecondFactorViewState =
        with(viewModel.resources) {
            // Only info, codeInput and resend are replaced. The resend enabled flag is copied from
            // the current state, so this transition never turns resending on or off. The code
            // input copy keeps the entered code.
            state.copy(
                info = Info(
                    header = getString(R.string.resume_verification_header_totp),
                    subHeader = getString(R.string.resume_verification_sub_header_totp_2),
                    phoneMask = target.mask,
                    isTotp = true
                ),
                codeInput = state.codeInput.copy(
                    hint = getString(R.string.resume_verification_hint_code_input),
                    description = getString(R.string.code_arbitrary_length_tip)
                ),
                resend = Resend(
                    text = getString(R.string.resume_verification_send_again),
                    enabled = state.resend.enabled
                )
            )
        }
}
