/*
 * Tracks whether the user's session is active as the screen state, and records a screen-view event
 * once when the view model is created. Two independent coroutines run in viewModelScope: one keeps
 * collecting session outcomes and replaces the whole state on each emission, while the other sends
 * the tracking event.
 */
package pl.ixdavia.android.lokalnie.following.presentation.model

import account.SessionStatus
import androidx.lifecycle.viewModelScope
import common.execute
import common.observe
import event.FollowingEvent
import followingui.FollowingState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mvi.MviViewModel
import result.Outcome
import session.SessionActiveUseCase
import tracking.TrackFollowingEventUseCase

internal class FollowingViewModel(
    private val sessionActiveUseCase: SessionActiveUseCase,
    trackFollowingEventUseCase: TrackFollowingEventUseCase
) : MviViewModel<FollowingState, Any>(FollowingState()) {

    init {
        viewModelScope.launch {
            sessionActiveUseCase.observe().collect { value ->
                // A failed session check is treated as an inactive session
                val isFollowing = when (value) {
                    is Outcome.Success -> (value.value as SessionStatus).isActive
                    is Outcome.Failure -> false
                }
                setState { FollowingState(isFollowing) }
            }
        }

        viewModelScope.launch {
            // Collecting with no action runs the returned flow for its side effects and discards
            // whatever it emits.
            trackFollowingEventUseCase.execute(FollowingEvent.ScreenViewed).collect()
        }
    }
}
