/*
 * Turns social login outcomes into analytics events and one-off screen effects. A result passed to
 * handleLoginData either starts the token exchange, whose flow is collected with a
 * LoginResponseHandler, or maps a failure variant to a localized error message. handleLoginError
 * does the same for thrown errors. Both paths report failures to the analytics dispatcher, but
 * only for the Google and Facebook login types.
 */
package app.sociallogin.ui

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.flow.executeAsFlow
import app.errors.toLocalizedMessage
import app.login.analytics.SocialLoginType
import app.login.analytics.LoginAnalyticsDispatcher
import app.login.analytics.LoginEvent
import app.sociallogin.domain.LoginInteractor
import app.sociallogin.domain.LoginRequest
import app.usecase.ExchangeTokenAndCreateSessionUseCase
import pl.ixdavia.android.lokalnie.social.domain.model.SocialLoginData
import brironor.ReduxViewModel
import effects.SocialLoginEffects
import state.SocialLoginViewState
import pl.ixdavia.android.lokalnie.uilogin.R

class SocialLoginViewModel constructor(
    val authRepository: ExchangeTokenAndCreateSessionUseCase,
    val loginService: LoginRequest,
    val loginInteractor: LoginInteractor,
    val eventTracker: LoginAnalyticsDispatcher,
    val resources: Resources,
    isLoading: Boolean
) : ReduxViewModel<SocialLoginViewState, SocialLoginEffects>(SocialLoginViewState(isLoading)) {

    suspend fun handleLoginData(
        data: SocialLoginData,
        type: SocialLoginType
    ) {
        // Every non-success variant is reported before the when below picks the effect, with the
        // variant's toString as the failure reason. Other login types send no event.
        if (data !is SocialLoginData.Success) {
            if (type is SocialLoginType.Google) {
                eventTracker.send(LoginEvent.GoogleLoginFail(data.toString()))
            } else if (type is SocialLoginType.Facebook) {
                eventTracker.send(LoginEvent.FacebookLoginFail(data.toString()))
            }
        }
        when (data) {
            is SocialLoginData.Success -> {
                // Only success continues: the session token is exchanged through the use case as a
                // flow, and its results are handled by LoginResponseHandler for the same login
                // type.
                collectEffects(authRepository.executeAsFlow(ExchangeTokenAndCreateSessionUseCase.Params(data.sessionToken)),
                    LoginResponseHandler(this, type))
            }
            is SocialLoginData.InvalidSocialUser -> setEffect {
                SocialLoginEffects.ShowError(
                    resources.getString(R.string.login_invalid_social_user_error)
                )
            }
            is SocialLoginData.AllegroUserNotFound -> {
                setEffect { SocialLoginEffects.ShowError(resources.getString(R.string.login_allegro_user_not_found_error)) }
            }
            is SocialLoginData.SocialUserNotFound -> {
                setEffect { SocialLoginEffects.ShowError(resources.getString(R.string.login_social_user_not_found_error)) }
            }
            is SocialLoginData.UnconnectedUntrustedSocialUser, is SocialLoginData.UnconnectedTrustedSocialUser -> {
                setEffect { SocialLoginEffects.ShowError(resources.getString(R.string.login_unconnected_social_user_error)) }
            }
            is SocialLoginData.PasswordChangeRequired -> {
                setEffect { SocialLoginEffects.ShowError(resources.getString(R.string.login_password_change_required_error)) }
            }
            is SocialLoginData.SecondFactorRequired -> {
                // Second-factor required shows no error and clears the current effect instead.
                setEffect { SocialLoginEffects.ClearEffect }
            }
        }
    }

    fun handleLoginError(
        e: Throwable,
        type: SocialLoginType
    ) {
        // A throwable without a message is tracked with an empty reason.
        val msg = e.message ?: ""
        if (type is SocialLoginType.Google) {
            eventTracker.send(LoginEvent.GoogleLoginFail(msg))
        } else if (type is SocialLoginType.Facebook) {
            eventTracker.send(LoginEvent.FacebookLoginFail(msg))
        }
        // handleLoginError is not suspending, so the effect is set in a coroutine launched in
        // viewModelScope.
        viewModelScope.launchSetEffect {
            SocialLoginEffects.ShowError(
                AppError.UnknownError.ThrowableError(e).toLocalizedMessage(resources)
            )
        }
    }
}
