/*
 * Keeps the login button's enabled flag in step with the typed credentials. run() maps the view
 * model's state to the login and to the password and drops repeats. It then pairs the latest of
 * both and hands each pair to CredentialsValidityFlow. FormValidityReducer copies the resulting
 * Boolean into loginButtonEnabled.
 */
package credentials.login

import app.login3.CredentialsLoginViewState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class CredentialsValidationCoroutine(private val viewModel: CredentialsLoginViewModel) {

    suspend fun run() {
        // Without distinctUntilChanged, every other state change, including the loginButtonEnabled
        // write made below, would validate the same input again.
        val loginProperty = viewModel.state.map(TypedLoginProperty)
            .distinctUntilChanged()
        val passwordProperty = viewModel.state.map(TypedPasswordProperty)
            .distinctUntilChanged()
        val stateReducer = FlowCollector<Boolean> { enabled -> viewModel.setState { FormValidityReducer(this, enabled) } }
        // combine emits its first pair only after both field flows have emitted once.
        combine(loginProperty, passwordProperty) { typedLogin, typedPassword ->
            Pair(typedLogin, typedPassword)
        }.collect(CredentialsValidityFlow(stateReducer, viewModel))
    }

    private object TypedLoginProperty : (CredentialsLoginViewState) -> String? {
        override fun invoke(viewState: CredentialsLoginViewState): String? {
            return viewState.typedLogin
        }
    }

    private object TypedPasswordProperty : (CredentialsLoginViewState) -> String? {
        override fun invoke(viewState: CredentialsLoginViewState): String? {
            return viewState.typedPassword
        }
    }

    private object FormValidityReducer : (CredentialsLoginViewState, Boolean) -> CredentialsLoginViewState {
        override fun invoke(viewState: CredentialsLoginViewState, enabled: Boolean): CredentialsLoginViewState {
            return viewState.copy(loginButtonEnabled = enabled)
        }
    }
}
