package app.secondfactor

import app.core.error.AppError

/**
 * What the second-factor screen shows: SMS or TOTP mode (info), the typed code, the send and
 * resend buttons, the initialization progress, the action progress and the last error.
 */
data class SecondFactorViewState(
    val info: Info = Info(),
    val codeInput: CodeInput = CodeInput(),
    val sendButton: SendButton = SendButton(),
    val resend: Resend = Resend(),
    val actionProgress: Boolean = false,
    val progress: Boolean = false,
    val error: AppError? = null,
) {
    companion object {
        val DEFAULT = SecondFactorViewState()
    }

    data class Info(
        val header: String? = null,
        val subHeader: String? = null,
        val phoneMask: String? = null,
        val isTotp: Boolean = false
    )

    data class CodeInput(
        val code: String = "",
        val hint: String? = null,
        val description: String? = null
    )

    data class SendButton(
        val enabled: Boolean = false
    )

    data class Resend(
        val text: String? = null,
        val enabled: Boolean = true
    )
}
