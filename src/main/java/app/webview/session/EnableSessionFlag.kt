/*
 * Counterpart to the two progress-off objects: the state goes through copy with progress true and
 * no other field changed.
 */
package app.webview.session

import contract.SessionAwareWebViewState

/**
 * State update that turns progress on.
 */
object EnableSessionFlag : (SessionAwareWebViewState) -> SessionAwareWebViewState {
    override fun invoke(currentState: SessionAwareWebViewState): SessionAwareWebViewState {
        return currentState.copy(progress = true)
    }
}
