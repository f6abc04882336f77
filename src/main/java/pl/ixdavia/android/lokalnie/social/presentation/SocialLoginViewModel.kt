/*
 * Turns the outcome of a Google or Facebook sign-in into analytics events and one-off UI effects.
 * A successful result passes its provider token to the session exchange use case, and
 * SessionResultCollector, which is given this view model and the login method, collects the
 * resulting flow. Each failure is first tracked with its message, or with the result's text for
 * Cancelled and MissingEmail, and then mapped to a single effect. handleError covers exceptions
 * thrown outside these results by tracking a generic failure and emitting ShowError.
 */
package pl.ixdavia.android.lokalnie.social.presentation

import analytics.AnalyticsTracker

import androidx.lifecycle.viewModelScope

import errors.AppError

import extensions.uiErrorOf

import logintracking.LoginEvent
import logintracking.LoginMethod

import mvi.BaseViewModel

import session.ExchangeTokenAndCreateSession

import socialeffects.SocialLoginEffect

import sociallogin.SocialLoginResult

import socialproviders.FacebookLogin
import socialproviders.GoogleLogin

import socialstate.SocialLoginViewState

import socialsteps.AccountErrorEffect
import socialsteps.CancelledEffect
import socialsteps.ConfigurationErrorEffect
import socialsteps.MissingEmailEffect
import socialsteps.NetworkErrorEffect
import socialsteps.ProviderErrorEffect
import socialsteps.SessionResultCollector

class SocialLoginViewModel(
  val exchangeTokenAndCreateSession: ExchangeTokenAndCreateSession,
  val facebookLogin: FacebookLogin,
  val googleLogin: GoogleLogin,
  val analytics: AnalyticsTracker
) : BaseViewModel<SocialLoginViewState, SocialLoginEffect>(SocialLoginViewState()) {

  /**
   * Failures are tracked before any effect is set, so analytics record the failure before the UI
   * reacts to it.
   */
  suspend fun login(loginData: SocialLoginResult, type: LoginMethod) {
    // Failure details reported to analytics; a successful login yields null here
    val token = when (loginData) {
      is SocialLoginResult.ProviderError -> loginData.message
      is SocialLoginResult.NetworkError -> loginData.message
      is SocialLoginResult.ConfigurationError -> loginData.message
      is SocialLoginResult.AccountError -> loginData.message
      is SocialLoginResult.PermissionError -> loginData.message
      is SocialLoginResult.Cancelled, is SocialLoginResult.MissingEmail -> loginData.toString()
      else -> null
    }
    // A null token, which comes from Success or any other unlisted result, skips tracking.
    token?.also {
      when(type) {
        is LoginMethod.Google -> analytics.track(LoginEvent.GoogleLoginFailed(it))
        is LoginMethod.Facebook -> analytics.track(LoginEvent.FacebookLoginFailed(it))
      }
    }
    // AccountError and PermissionError share AccountErrorEffect, so the UI cannot tell them apart.
    when (loginData) {
      is SocialLoginResult.Success -> {
        // Session creation runs as a flow, and its results go to the collector instead of being
        // handled in this method.
        collectFlow(
          exchangeTokenAndCreateSession.execute(ExchangeTokenAndCreateSession.Params(loginData.token)),
          SessionResultCollector(this, type)
        )
      }
      is SocialLoginResult.ProviderError -> setEffect(ProviderErrorEffect)
      is SocialLoginResult.NetworkError -> setEffect(NetworkErrorEffect)
      is SocialLoginResult.ConfigurationError -> setEffect(ConfigurationErrorEffect)
      is SocialLoginResult.AccountError, is SocialLoginResult.PermissionError -> setEffect(AccountErrorEffect)
      is SocialLoginResult.Cancelled -> setEffect(CancelledEffect)
      is SocialLoginResult.MissingEmail -> setEffect(MissingEmailEffect)
    }
  }

  /**
   * Unlike login, both methods record the same LoginFailed event, so analytics cannot tell which
   * provider threw.
   */
  fun handleError(e: Throwable, type: LoginMethod) {
    // A throwable with no message is tracked as an empty string.
    val message = e.message ?: ""
    when (type) {
      is LoginMethod.Google -> analytics.track(LoginEvent.LoginFailed(message))
      is LoginMethod.Facebook -> analytics.track(LoginEvent.LoginFailed(message))
    }
    // handleError is not a suspend function, so the effect is emitted through a launch in
    // viewModelScope, with the throwable wrapped as AppError.Unexpected.Thrown.
    launchSetEffect(viewModelScope) { SocialLoginEffect.ShowError(uiErrorOf(AppError.Unexpected.Thrown(e))) }
  }
}
