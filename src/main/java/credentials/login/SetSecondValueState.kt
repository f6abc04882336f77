/*
 * Reducer that copies the view state, replacing only typedPassword with the given value.
 */
package credentials.login

import app.login3.CredentialsLoginViewState

class SetSecondValueState(val value: String) :
	((CredentialsLoginViewState) -> CredentialsLoginViewState) {
	override fun invoke(state: CredentialsLoginViewState) =
		state.copy(typedPassword = this.value)
}
