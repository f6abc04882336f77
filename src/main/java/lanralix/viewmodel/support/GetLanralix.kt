package lanralix.viewmodel.support

import app.core.flow.unitFlow
import app.core.progress.withProgress
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel

internal suspend fun LanralixViewModel.getLanralix() {
    val wrappedFlow = unitFlow(interactor)
    val progress = progressCounter
    // Ties the load to the shared counter that watchMainProgress observes for the main progress
    // flag.
    val mergedFlow = wrappedFlow.withProgress(progress)
    this.collectAndSetState(mergedFlow, GetLanralixStateReducer)
}
