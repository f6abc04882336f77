/*
 * Exposes whether the current session is authorized as view-model state, and starts follow
 * tracking for as long as the view model lives. Both flows are collected in viewModelScope, so
 * both stop when the view model is cleared.
 */
package app.following.listing

import androidx.lifecycle.viewModelScope
import app.auth.SessionInfoProvider
import app.core.flow.invoke
import app.core.flow.unitFlowFromScope
import app.follow.FollowTracking
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import following.offer.FollowingTrackerUseCase
import brironor.ReduxViewModel
import app.core.result.Result as Either
import app.state3.Session
import app.core.flow.AccountChooserMarker

class FollowingViewModel(
    private val repository: SessionInfoProvider,
    tracker: FollowingTrackerUseCase
) : ReduxViewModel<FollowingState, AccountChooserMarker>(initialState = FollowingState(false)) {
    init {
        viewModelScope.launch {
            repository.unitFlowFromScope().collect {
                setState {
                    // A Left result or an unauthorized session both yield false.
                    FollowingState(it is Either.Right && (it.value as Session).authorized)
                }
            }
        }
        viewModelScope.launch {
            // Collected with no handler, so only the flow's side effects matter.
            tracker(FollowTracking.FollowTrackingDefault).collect()
        }
    }
}
