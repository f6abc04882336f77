/*
 * Checks location settings and, on a non-null result, emits an effect that starts the result's
 * intent sender. A null result emits nothing.
 */
package app.webview.session

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewViewModel
import contract.FormWebChromeEvent as WebChromeEvent

suspend fun SessionAwareWebViewViewModel.checkIsLocationEnabled() {
    val result = locationGateway.checkLocationSettings()
    if (result != null) {
        setEffect { WebChromeEvent.StartIntentSender(result.intentSender) }
    }
}
