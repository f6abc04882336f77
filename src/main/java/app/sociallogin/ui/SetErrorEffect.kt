/*
 * Builds a ShowError effect from the AppError, using a message localized with the view model's
 * resources, and sends a FacebookLoginFail event with the error's display message and HTTP code;
 * the passed state is unused.
 */
package app.sociallogin.ui

import app.core.error.AppError
import app.errors.toDisplayMessage
import app.errors.toHttpCode
import app.errors.toLocalizedMessage
import app.login.analytics.LoginEvent
import effects.SocialLoginEffects
import state.SocialLoginViewState

class SetErrorEffect(
    val errorInfo: AppError,
    val viewModel: SocialLoginViewModel
) : (SocialLoginViewState) -> SocialLoginEffects {

    override fun invoke(state: SocialLoginViewState): SocialLoginEffects {
        val effect = SocialLoginEffects.ShowError(errorInfo.toLocalizedMessage(viewModel.resources))
        viewModel.eventTracker.send(
            LoginEvent.FacebookLoginFail(
                errorMessage = errorInfo.toDisplayMessage(),
                errorCode = errorInfo.toHttpCode()
            )
        )
        return effect
    }
}
