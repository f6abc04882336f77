/*
 * Reducer that stores the whole typed code and enables the send button only at exactly six
 * characters, so "12345" and "1234567" both leave it disabled.
 */
package app.ui.fragment

import app.secondfactor.SecondFactorViewState

class CodeInputUpdater(private val code: String) : (SecondFactorViewState) -> SecondFactorViewState {
    override fun invoke(state: SecondFactorViewState) = state.copy(
        codeInput    = state.codeInput.copy(
            code         = code
        ),
        sendButton   = state.sendButton.copy(
            enabled      = code.length == 6
        )
    )
}
