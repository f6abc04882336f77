package app.webview.session

import app.core.error.AppError
import contract.SessionAwareWebViewState
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import app.webview2.WebViewState

/**
 * State update for a web view error: stops progress and maps the error.
 * An HTTP 403 leaves no error in the state.
 */
class ApplyResultState(
    private val viewModelScope: SessionAwareWebViewViewModel,
    private val event: WebViewState.Error
) : (SessionAwareWebViewState) -> SessionAwareWebViewState {

    /**
     * Progress is turned off for every error kind. No network maps to NoNetworkError. Among HTTP
     * errors only code 403 yields a null error. Every other code and error kind becomes
     * UnknownError.
     */
    override fun invoke(currentState: SessionAwareWebViewState): SessionAwareWebViewState {
        return currentState.copy(
            progress = false,
            error = when (event) {
                is WebViewState.Error.NoNetwork -> AppError.NoNetworkError
                is WebViewState.Error.HttpError -> when (event.errorCode) {
                    in 403..403 -> null
                    else -> AppError.UnknownError
                }
                else -> AppError.UnknownError
            }
        )
    }
}
