/*
 * Turns the session exchange's result into the screen's next action. On success it logs a submit
 * event and starts the session. It passes the typed credentials as a SmartLockCredential only when
 * they differ from the restored externalCredentials. On error it logs a failure and shows the
 * localized message.
 */
package credentials.login

import app.auth2.SmartLockCredential
import app.core.error.AppError
import app.core.result.Result
import app.errors.toDisplayMessage
import app.errors.toHttpCode
import app.errors.toLocalizedMessage
import app.login.analytics.LoginEvent
import app.login3.CredentialsLoginViewState
import app.login3.LoginAction
import app.core.result.errorOrNull

class LoginResponseEffectHandler(private val viewModel: CredentialsLoginViewModel) :
    (CredentialsLoginViewState, Result<AppError, Unit>) -> LoginAction {

    override fun invoke(state: CredentialsLoginViewState, response: Result<AppError, Unit>): LoginAction {
        return when (val error = response.errorOrNull()) {
            null -> {
                viewModel.loginAnalytics.send(LoginEvent.SubmitEvent)
                val credential = state.externalCredentials
                val typedLogin = state.typedLogin
                val typedPassword = state.typedPassword
                // If nothing was restored, credential?.username is null. A typed login such as
                // "user1" then differs, so the typed pair is passed on.
                if (typedLogin == credential?.username && typedPassword == credential?.password) {
                    LoginAction.SessionStarted(null)
                } else {
                    LoginAction.SessionStarted(SmartLockCredential(typedLogin, typedPassword))
                }
            }

            else -> {
                viewModel.loginAnalytics.send(LoginEvent.LoginWithPasswordFail(error.toDisplayMessage(), error.toHttpCode()))
                LoginAction.AlertMessage(error.toLocalizedMessage(viewModel.resources), null)
            }
        }
    }
}
