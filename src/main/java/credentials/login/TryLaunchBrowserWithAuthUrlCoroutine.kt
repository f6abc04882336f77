/*
 * Suspends while the view model's auth URL use case runs as an Either; if getOrNull yields a URL,
 * a LaunchBrowser effect is set, otherwise nothing happens.
 */
package credentials.login

import app.core.flow.executeAsEither
import app.login3.LoginAction
import app.core.result.getOrNull

class TryLaunchBrowserWithAuthUrlCoroutine(private val viewModel: CredentialsLoginViewModel) {
    suspend operator fun invoke() {
        val authUrl = viewModel.authUrlUseCase.executeAsEither().getOrNull()

        if (authUrl != null) {
            viewModel.setEffect { LoginAction.LaunchBrowser(authUrl) }
        }
    }
}
