package lanralix.viewmodel.support

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.MutableStateFlow
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel
import brironor.BooleanEqualsFunction

internal suspend fun LanralixViewModel.watchManageLanralixButtonProgress() {
    val progress = progressTracker.state
    // This is the flow that manageLanralix sets on start and completion. Repeated equal values
    // are dropped before reducing.
    val distinctUntilChangedProgress = progress.distinctUntilChanged(BooleanEqualsFunction)
    collectAndSetState(distinctUntilChangedProgress, UpdateManageButtonProgressReducer)
}
