/*
 * Reducer that copies the view state, replacing only typedLogin with the given value.
 */
package credentials.login

import app.login3.CredentialsLoginViewState

class SetFirstValueState(val value: String) :
	((CredentialsLoginViewState) -> CredentialsLoginViewState) {
	override fun invoke(state: CredentialsLoginViewState) =
		state.copy(typedLogin = this.value)
}
