/*
 * Folds one load result into view state: data sets the type and description, while an error keeps
 * them.
 */
package lanralix.viewmodel.support

import app.selnono.LanralixData
import app.core.error.AppError
import app.core.result.Either
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState

internal object GetLanralixStateReducer :
    (LanralixViewState, Either<AppError, LanralixData>) -> LanralixViewState {
    override fun invoke(
        state: LanralixViewState,
        effect: Either<AppError, LanralixData>,
    ): LanralixViewState {
        // Right maps enabled true to ENABLED and false to DISABLED, copies the markdown and clears
        // error; Failure only sets error, so the previous type and description stay in state.
        return when (effect) {
            is Either.Right ->
                state.copy(
                    type = if (effect.value.enabled) LanralixViewState.Type.ENABLED else LanralixViewState.Type.DISABLED,
                    markdownDescription = effect.value.markdownDescription,
                    error = null
                )
            is Either.Failure ->
                state.copy(
                    error = effect.value
                )
        }
    }
}
