/*
 * Sends the Google token to the view model's login interactor, counts progress on its shared
 * counter, and hands each result back to the view model.
 */
package app.sociallogin.ui

import app.core.result.Result
import app.lazy.shareWithCounter
import app.login.analytics.SocialLoginType
import app.sociallogin.domain.LoginInteractor

internal class GoogleLoginAction(
    private val viewModel: SocialLoginViewModel,
    private val idToken: String?
) {
    suspend fun run() {
        // A null token becomes an empty string before the request is built.
        viewModel.loginInteractor.execute(LoginInteractor.Request(idToken ?: ""))
            .shareWithCounter(viewModel.progressCounter)
            .collect {
                when (it) {
                    is Result.Right -> viewModel.handleLoginData(it.value, SocialLoginType.Google)
                    is Result.Failure -> viewModel.setEffect(SetSuccessEffect(it.error, viewModel))
                }
            }
    }
}
