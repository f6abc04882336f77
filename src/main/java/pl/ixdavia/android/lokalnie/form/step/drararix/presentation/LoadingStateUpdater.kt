/*
 * Stateless function object returning a copy of the DraraRix view state with only isLoading set to
 * the given flag.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

object LoadingStateUpdater : (DraraRixViewState, Boolean) -> DraraRixViewState {

    override fun invoke(state: DraraRixViewState, isLoading: Boolean) =
        state.copy(isLoading = isLoading)
}
