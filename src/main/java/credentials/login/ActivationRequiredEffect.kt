/*
 * Maps any view state to an alert action that shows a fixed string resource and carries no
 * navigation key.
 */
package credentials.login

import app.login3.CredentialsLoginViewState
import app.login3.LoginAction

class ActivationRequiredEffect(private val viewModel: CredentialsLoginViewModel) :
    (CredentialsLoginViewState) -> app.login3.LoginAction {

    override fun invoke(viewState: CredentialsLoginViewState): app.login3.LoginAction {
        return LoginAction.AlertMessage(viewModel.resources.getString(2131952098), null)
    }
}
