/*
 * Stores a LanralixResult.Error as the manage button's error.
 */
package lanralix.viewmodel.support

import app.selnono.LanralixResult
import app.core.error.AppError
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

internal class SetErrorStateReducer(
    private val error: LanralixResult.Error,
) : (LanralixViewState) -> LanralixViewState {
    override fun invoke(state: LanralixViewState): LanralixViewState {
        // Only the message text is kept, wrapped in a new Throwable inside an AppError.
        return state.copy(manageLanralixButtonError = AppError.UnknownError.ThrowableError(Throwable(error.message)))
    }
}
