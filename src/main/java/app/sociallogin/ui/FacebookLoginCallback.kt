package app.sociallogin.ui

import app.login.analytics.SocialLoginType
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * The Facebook SDK's answer to the login started by the Facebook button: a granted access token
 * goes to the server, an SDK error is shown as a Facebook failure; a cancel does nothing.
 */
class FacebookLoginCallback(private val fragment: SocialLoginFragment) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        fragment.socialLoginViewModel.facebookLoginAction(result.accessToken.token)
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException) {
        fragment.socialLoginViewModel.handleLoginError(error, SocialLoginType.Facebook)
    }
}
