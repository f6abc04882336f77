/*
 * execute fixes the login type to GOOGLE and wraps one login call in a flow that emits once,
 * turned into Result values by asResultFlow. login can also be called directly with any
 * SocialLoginType. The result enum in the server answer picks the SocialLoginData case, and only
 * SUCCESS builds a SessionToken.
 */
package app.sociallogin.domain

import app.core.error.AppError
import app.core.flow.asResultFlow
import app.core.result.Result
import app.state3.SessionToken
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.ixdavia.android.lokalnie.social.data.networking.SocialLoginService
import pl.ixdavia.android.lokalnie.social.data.networking.model.SocialLoginRequest
import pl.ixdavia.android.lokalnie.social.data.networking.model.SocialLoginResult
import pl.ixdavia.android.lokalnie.social.domain.model.SocialLoginData
import pl.ixdavia.android.lokalnie.social.domain.model.SocialLoginType

/**
 * Google sign-in: verifies the Google id token with the server
 * (POST authentication/google/mobile/user/verification) and maps the answer to [SocialLoginData].
 */
class LoginInteractor(private val service: SocialLoginService) {

    /**
     * Carries only the Google id token; the login type is not part of the request.
     */
    data class Request(val idToken: String)

    /**
     * The flow is cold, so login runs again on each collection; the id token is sent in the
     * accessToken position.
     */
    fun execute(request: Request): Flow<Result<AppError, SocialLoginData>> =
        flow { emit(login(SocialLoginType.GOOGLE, request.idToken)) }.asResultFlow()

    /**
     * On SUCCESS the tokens and expiration must be present (seconds, kept in milliseconds); the
     * other results carry the server's description.
     */
    suspend fun login(type: SocialLoginType, accessToken: String): SocialLoginData {
        // type.value and the token go to the service in a single call.
        val response = service.socialLogin(type.value, SocialLoginRequest(accessToken))
        val description = response.resultDescription
        // The when has no else branch, so every SocialLoginResult value needs its own case here.
        return when (response.result) {
            // checkNotNull throws IllegalStateException when SUCCESS arrives without any of the
            // four values. The expiration is converted from seconds, for example 3600 becomes
            // 3600000 milliseconds.
            SocialLoginResult.SUCCESS -> SocialLoginData.Success(
                SessionToken(
                    accessToken = checkNotNull(response.accessToken),
                    refreshToken = checkNotNull(response.refreshToken),
                    accessTokenExpirationMillis = TimeUnit.SECONDS.toMillis(checkNotNull(response.accessTokenExpiration)),
                    userId = checkNotNull(response.userId)
                )
            )
            // The four user-state cases pass the server's description through unchanged.
            SocialLoginResult.INVALID_SOCIAL_USER -> SocialLoginData.InvalidSocialUser(description)
            SocialLoginResult.ALLEGRO_USER_NOT_FOUND -> SocialLoginData.AllegroUserNotFound(description)
            SocialLoginResult.SOCIAL_USER_NOT_FOUND -> SocialLoginData.SocialUserNotFound(description)
            SocialLoginResult.UNCONNECTED_TRUSTED_SOCIAL_USER -> SocialLoginData.UnconnectedTrustedSocialUser(description)
            SocialLoginResult.UNCONNECTED_UNTRUSTED_SOCIAL_USER -> SocialLoginData.UnconnectedUntrustedSocialUser(description)
            // The password-change and second-factor cases carry no data, so the description is not
            // used for them.
            SocialLoginResult.PASSWORD_CHANGE_REQUIRED -> SocialLoginData.PasswordChangeRequired
            SocialLoginResult.SECOND_FACTOR_REQUIRED -> SocialLoginData.SecondFactorRequired
        }
    }
}
