/*
 * Maps any view state to an alert action that shows a fixed string resource. Unlike the sibling
 * alerts, it also passes the navigation key CaptchaRequiredActionKey.
 */
package credentials.login

import app.login3.CredentialsLoginViewState
import app.login3.LoginAction

class CaptchaRequiredEffect(private val viewModel: CredentialsLoginViewModel) :
    (CredentialsLoginViewState) -> app.login3.LoginAction {

    override fun invoke(viewState: CredentialsLoginViewState): app.login3.LoginAction {
        return LoginAction.AlertMessage(viewModel.resources.getString(2131952101), navigateActionKey = "CaptchaRequiredActionKey")
    }
}
