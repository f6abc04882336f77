/*
 * Reducer that trims typedLogin and stores the validator's format result as loginError; a null
 * login is passed as null.
 */
package credentials.login

import app.login3.CredentialsLoginViewState

class TrimFirstFieldState(private val viewModel: CredentialsLoginViewModel) :
	((CredentialsLoginViewState) -> CredentialsLoginViewState) {
	override fun invoke(state: CredentialsLoginViewState) =
		state.copy(loginError = viewModel.inputValidator.format(state.typedLogin?.trim()?.toString()))
}
