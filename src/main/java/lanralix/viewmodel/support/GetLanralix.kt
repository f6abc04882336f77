/*
 * Loads the screen data as an Either flow tied to the progress counter and reduces it into state.
 */
package lanralix.viewmodel.support

import app.core.flow.unitFlow
import app.core.progress.withProgress
import app.core.error.AppError
import app.core.result.Result
import app.selnono.LanralixData
import kotlinx.coroutines.flow.Flow
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel

internal suspend fun LanralixViewModel.getLanralix() {
    val wrappedFlow = (interactor.unitFlow() as Flow<Result<AppError, LanralixData>>).asEither()
    // watchMainProgress observes this same counter and copies it into state.progress.
    val progress = progressCounter
    val mergedFlow = wrappedFlow.withProgress(progress)
    this.collectAndSetState(mergedFlow, GetLanralixStateReducer)
}
