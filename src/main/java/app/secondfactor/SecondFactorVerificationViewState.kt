/*
 * Immutable state for second-factor code entry, split into info, code input, send and resend parts
 * plus two progress flags and an optional error; every field has a default.
 */
package app.secondfactor

import app.core.error.AppError

data class SecondFactorVerificationViewState(
    val info: Info = Info(),
    val codeInput: CodeInput = CodeInput(),
    val sendButton: SendButton = SendButton(),
    val sendAgain: SendAgain = SendAgain(),
    val actionProgress: Boolean = false,
    val progress: Boolean = false,
    val error: AppError? = null,
) {
    companion object {
        /**
         * Shared all-defaults instance: empty code, send disabled, resend enabled, no progress, no
         * error.
         */
        val DEFAULT = SecondFactorVerificationViewState()
    }

    /**
     * Unlike SendButton, resend starts enabled.
     */
    data class SendAgain(
        val text: String? = null,
        val enabled: Boolean = true
    )


    data class SendButton(
        val enabled: Boolean = false
    )

    data class CodeInput(
        val code: String = "",
        val hint: String? = null,
        val description: String? = null
    )

    data class Info(
        val title: String? = null,
        val description: String? = null,
        val phoneMask: String? = null,
        val isTotp: Boolean = false
    )
}
