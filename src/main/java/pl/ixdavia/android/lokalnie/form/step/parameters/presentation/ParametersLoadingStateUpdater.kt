/*
 * Maps a loading flag onto the parameters screen state through copy, altering only isLoading.
 */
package pl.ixdavia.android.lokalnie.form.step.parameters.presentation

import parametersmodel.ParametersState

internal object ParametersLoadingStateUpdater : (ParametersState, Boolean) -> ParametersState {
    override fun invoke(state: ParametersState, isLoading: Boolean): ParametersState {
        return state.copy(isLoading = isLoading)
    }
}
