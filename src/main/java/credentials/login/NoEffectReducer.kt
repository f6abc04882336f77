/*
 * Yields LoginAction.NoAction for any view state, and is set when a second factor is required.
 */
package credentials.login

import app.login3.CredentialsLoginViewState
import app.login3.LoginAction

object NoEffectReducer : (CredentialsLoginViewState) -> app.login3.LoginAction {
    override fun invoke(viewState: CredentialsLoginViewState): LoginAction.NoAction {
        return LoginAction.NoAction
    }
}
