/*
 * Rewrites the view state for SMS code entry. It sets the SMS header, input hint and resend label,
 * and clears isTotp. The phone mask passed in is stored in info and also decides which sub-header
 * text is shown.
 */
package app.ui.fragment

import app.R
import app.secondfactor.SecondFactorViewState
import app.secondfactor.SecondFactorViewState.Info
import app.secondfactor.SecondFactorViewState.Resend

internal class SmsSubHeaderState(
    val viewModel: SecondFactorVerificationViewModel,
    val phoneMask: String?
) : (SecondFactorViewState) -> SecondFactorViewState {
    override fun invoke(state: SecondFactorViewState): SecondFactorViewState = with(viewModel.resources) {
        // Only info, codeInput and resend are replaced. The resend enabled flag and the entered
        // code are carried over from the current state.
        state.copy(
            info = Info(
                header = getString(R.string.resume_verification_header_sms_code),
                subHeader = when(phoneMask) {
                    // With no mask, a generic sub-header without a phone is used. Otherwise the
                    // mask is formatted into the sub-header string as its argument.
                    null -> getString(R.string.resume_verification_sms_code_sub_header_no_phone)
                    else -> getString(R.string.resume_verification_sms_code_sub_header, phoneMask)
                },
                phoneMask = phoneMask,
                isTotp = false
            ),
            codeInput = state.codeInput.copy(
                hint = getString(R.string.resume_verification_hint_code_input_sms),
                description = getString(R.string.code_arbitrary_length_tip)
            ),
            resend = Resend(
                text = getString(R.string.resume_verification_send_again_sms),
                enabled = state.resend.enabled
            )
        )
    }
}
