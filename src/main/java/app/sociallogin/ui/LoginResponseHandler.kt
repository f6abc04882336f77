/*
 * Turns a login result into a screen effect for Google or Facebook, sending an analytics event
 * first. On failure it reports a fail event for the login type, with the error's display message
 * and HTTP code, then returns ShowError with a message localized through the view model's
 * resources. On success it reports a success event and returns LoginSuccess. The state argument is
 * never read.
 */
package app.sociallogin.ui

import app.core.error.AppError
import app.core.result.Result
import app.errors.toDisplayMessage
import app.errors.toHttpCode
import app.errors.toLocalizedMessage
import app.login.analytics.LoginEvent
import app.login.analytics.SocialLoginType
import effects.SocialLoginEffects
import app.core.result.errorOrNull as getLeftOrNull
import state.SocialLoginViewState

class LoginResponseHandler(
    private val viewModel: SocialLoginViewModel,
    private val loginType: SocialLoginType
) : (SocialLoginViewState, Result<AppError, Unit>) -> SocialLoginEffects {

    override fun invoke(
        state: SocialLoginViewState,
        response: Result<AppError, Unit>
    ): SocialLoginEffects {
        // getLeftOrNull yields the error on failure; a null result falls through the elvis into
        // the success block.
        return response.getLeftOrNull()?.run {
            when (loginType) {
                is SocialLoginType.Google -> viewModel.eventTracker.send(
                    LoginEvent.GoogleLoginFail(
                        errorMessage = this.toDisplayMessage(),
                        errorCode = this.toHttpCode()
                    )
                )
                is SocialLoginType.Facebook -> viewModel.eventTracker.send(
                    LoginEvent.FacebookLoginFail(
                        errorMessage = this.toDisplayMessage(),
                        errorCode = this.toHttpCode()
                    )
                )
            }

            SocialLoginEffects.ShowError(
                message = this.toLocalizedMessage(viewModel.resources)
            )
        } ?: run {
            // Google success is tracked as RegisterEvent, while Facebook success has its own
            // event.
            viewModel.eventTracker.send(
                when (loginType) {
                    is SocialLoginType.Google -> LoginEvent.RegisterEvent
                    is SocialLoginType.Facebook -> LoginEvent.FacebookLoginSuccessEvent
                }
            )

            SocialLoginEffects.LoginSuccess
        }
    }
}
