/*
 * Starts a Facebook login on the view model's scope. Each emitted result either goes to login-data
 * handling tagged as Facebook, or is wrapped in a SetErrorEffect.
 */
package app.sociallogin.ui

import androidx.lifecycle.viewModelScope
import app.core.result.Result
import app.lazy.share
import app.login.analytics.SocialLoginType
import kotlinx.coroutines.launch
import request.LoginRequest

fun SocialLoginViewModel.facebookLoginAction(email: String?) {
    viewModelScope.launch {
        // A null email becomes an empty string, so a request is built in every case.
        loginService.login(LoginRequest.Facebook(email ?: ""))
            .share(progressCounter)
            .collect {
                when (it) {
                    is Result.Right ->
                        handleLoginData(it.value, SocialLoginType.Facebook)
                    is Result.Failure ->
                        setEffect(SetErrorEffect(errorInfo = it.error, viewModel = this@facebookLoginAction))
                }
            }
    }
}
