/*
 * Turns a failed login call's AppError into an alert action. The text comes from
 * toLocalizedMessage with the view model's resources, and the view state is not read.
 */
package credentials.login

import app.core.error.AppError
import app.errors.toLocalizedMessage
import app.login3.CredentialsLoginViewState
import app.login3.LoginAction

class ErrorMessageEffect(private val error: AppError, private val viewModel: CredentialsLoginViewModel) :
    (CredentialsLoginViewState) -> LoginAction {

    override fun invoke(state: CredentialsLoginViewState): LoginAction {
        return LoginAction.AlertMessage(error.toLocalizedMessage(viewModel.resources), null)
    }
}
