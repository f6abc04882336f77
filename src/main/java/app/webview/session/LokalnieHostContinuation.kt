/*
 * Returns the host of the environment type reported by the fragment's use case.
 */
package app.webview.session

import pl.ixdavia.android.lokalnie.core.webview.presentation.SessionAwareWebViewFragment

suspend fun SessionAwareWebViewFragment.lokalnieHost(): String {
    return getEnvironmentTypeUseCase.execute(Unit).host
}
