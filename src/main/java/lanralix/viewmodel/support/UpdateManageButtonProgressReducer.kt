/*
 * Copies the manage button's progress flag into state; watchManageLanralixButtonProgress feeds it
 * only changed values from progressTracker.
 */
package lanralix.viewmodel.support

import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

internal object UpdateManageButtonProgressReducer :
    ((LanralixViewState, Boolean) -> LanralixViewState) {
    override fun invoke(
        state: LanralixViewState,
        effect: Boolean,
    ): LanralixViewState {
        return state.copy(manageLanralixButtonProgress = effect)
    }
}
