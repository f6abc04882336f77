package lanralix.viewmodel.support

import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

// Clears the error left by a failed manage request.
internal object ResetLanralixStateReducer : (LanralixViewState) -> LanralixViewState {
    override fun invoke(state: LanralixViewState): LanralixViewState {
        // Only the manage error is cleared. The load error field stays as it is.
        return state.copy(
            manageLanralixButtonError = null
        )
    }
}
