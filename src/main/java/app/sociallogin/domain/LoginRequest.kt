package app.sociallogin.domain

import app.core.error.AppError
import app.core.flow.asResultFlow
import app.core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.ixdavia.android.lokalnie.social.domain.model.SocialLoginData
import pl.ixdavia.android.lokalnie.social.domain.model.SocialLoginType

/**
 * Facebook sign-in: sends the Facebook access token to the server the way [LoginInteractor] sends
 * Google's.
 */
class LoginRequest(private val interactor: LoginInteractor) {

    fun login(request: request.LoginRequest): Flow<Result<AppError, SocialLoginData>> = when (request) {
        is request.LoginRequest.Facebook -> flow { emit(interactor.login(SocialLoginType.FACEBOOK, request.accessToken)) }.asResultFlow()
    }
}
