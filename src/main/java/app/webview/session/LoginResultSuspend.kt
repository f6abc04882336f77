package app.webview.session

import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel

/**
 * Handles a login result: launches [LaunchSetEffect] when logged in,
 * otherwise sets [LoginResultEffect].
 */
suspend fun loginResultSuspend(
    viewModel: SessionAwareWebViewViewModel,
    loggedIn: Boolean
) {
    when {
        // When logged in, the reload effect is launched in the view model scope. Otherwise the
        // close effect is set directly.
        loggedIn -> viewModel.launchSetEffect(viewModel.viewModelScope, LaunchSetEffect)
        else -> viewModel.setEffect(LoginResultEffect)
    }
}
