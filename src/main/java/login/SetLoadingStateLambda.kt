/*
 * Reducer that returns the view state with progress set to the given flag.
 */
package login

import login2.LoginViewState

class SetLoadingStateLambda(private val isLoading: Boolean) : (LoginViewState) -> LoginViewState {
    override fun invoke(viewState: LoginViewState): LoginViewState {
        return viewState.copy(progress = isLoading)
    }
}
