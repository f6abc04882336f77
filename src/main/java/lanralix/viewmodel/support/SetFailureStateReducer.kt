package lanralix.viewmodel.support

import app.core.error.AppError
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

internal class SetFailureStateReducer(
    private val failure: AppError,
) : (LanralixViewState) -> LanralixViewState {
    override fun invoke(state: LanralixViewState): LanralixViewState {
        // Stores the failure in manageLanralixError and leaves the load error field untouched.
        return state.copy(manageLanralixButtonError = failure)
    }
}
