/*
 * Mirrors the view model's progressCounter into the view state's progress flag. Each Boolean from
 * the counter's flow passes through LoadingStateReducer. LoginActionCoroutine passes this same
 * counter to withProgress.
 */
package credentials.login

import app.login3.CredentialsLoginViewState

class LoadingStateCollector(private val viewModel: CredentialsLoginViewModel) {

    suspend fun collect() {
        viewModel.collectAndSetState(viewModel.progressCounter.asFlow(), LoadingStateReducer)
    }

    private object LoadingStateReducer : (CredentialsLoginViewState, Boolean) -> CredentialsLoginViewState {
        override fun invoke(viewState: CredentialsLoginViewState, loading: Boolean): CredentialsLoginViewState {
            return viewState.copy(progress = loading)
        }
    }
}
