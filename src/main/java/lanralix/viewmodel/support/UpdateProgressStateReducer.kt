/*
 * Copies the main loading flag into state.progress; watchMainProgress feeds it from the progress
 * counter's observed values.
 */
package lanralix.viewmodel.support

import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

internal object UpdateProgressStateReducer :
    ((LanralixViewState, Boolean) -> LanralixViewState) {
    override fun invoke(
        state: LanralixViewState,
        effect: Boolean,
    ): LanralixViewState {
        return state.copy(progress = effect)
    }
}
