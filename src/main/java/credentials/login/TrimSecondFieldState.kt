/*
 * Reducer that trims typedPassword and stores the validator's format result as passwordError; a
 * null password is passed as null.
 */
package credentials.login

import app.login3.CredentialsLoginViewState

class TrimSecondFieldState(private val viewModel: CredentialsLoginViewModel) :
	((CredentialsLoginViewState) -> CredentialsLoginViewState) {
	override fun invoke(state: CredentialsLoginViewState) =
		state.copy(passwordError = viewModel.inputValidator.format(state.typedPassword?.trim()?.toString()))
}
