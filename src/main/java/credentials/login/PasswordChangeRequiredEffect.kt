/*
 * Maps any view state to an alert action with a fixed string resource and no navigation key, and
 * is set when a password change is required.
 */
package credentials.login

import app.login3.CredentialsLoginViewState
import app.login3.LoginAction

class PasswordChangeRequiredEffect(private val viewModel: CredentialsLoginViewModel) :
    (CredentialsLoginViewState) -> app.login3.LoginAction {

    override fun invoke(viewState: CredentialsLoginViewState): app.login3.LoginAction {
        return LoginAction.AlertMessage(viewModel.resources.getString(2131952115), null)
    }
}
