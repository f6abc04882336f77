/*
 * Toggles whether an offer is followed and keeps the view state and one-off effects in step with
 * the outcome. A toggle flips the given state, reads one session value, sends the flipped flag
 * through the follow use case, then chooses the new state and effect from both results. Success
 * stores the server's state and, when an entry point is known, sends a follow or unfollow tracking
 * command; a request failure or an unauthorized session stores the pre-toggle state.
 */
package app.following.offer

import androidx.lifecycle.viewModelScope
import app.auth.SessionInfoProvider
import app.core.error.AppError
import app.core.flow.executeAsEither
import app.core.flow.executeAsFlow
import app.core.flow.joinPreviousOrRun
import app.core.flow.unitFlow
import app.core.result.Result
import app.following.FollowingOfferUseCase
import app.following.FollowingTrackerCommand
import app.core.flow.JobRunner
import app.state3.Session
import app.tracking.following.FollowingCommand
import app.tracking.following.FollowingOfferState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import brironor.ReduxViewModel

class FollowingOfferViewModel(
    private val followingOfferUseCase: FollowingOfferUseCase,
    private val sessionFlow: SessionInfoProvider,
    private val eventSender: FollowingTrackerCommand
) : ReduxViewModel<FollowingOfferViewState, ConsentsEffect>(FollowingOfferViewState()) {

    /**
     * Shared by every toggle request and handed to joinPreviousOrRun together with viewModelScope.
     */
    private val coroutineContext = JobRunner()

    /**
     * The given state is the one before the toggle.
     */
    fun setFollowingOffer(followingOfferState: FollowingOfferState, entryPoint: OfferEntryPoint) {
        viewModelScope.launch {
            // The qualified this is needed because inside launch the receiver is a CoroutineScope,
            // whose own coroutineContext would otherwise be picked instead of the JobRunner field.
            joinPreviousOrRun(viewModelScope, this@FollowingOfferViewModel.coroutineContext) { applyFollowingState(followingOfferState, entryPoint) }
        }
    }

    private suspend fun applyFollowingState(followingOfferState: FollowingOfferState, entryPoint: OfferEntryPoint?) {
        // Flip first so the request asks for the opposite of the current flag, e.g. following =
        // false sends Params(offerId, true).
        val newFollowingOfferState = followingOfferState.copy(following = !followingOfferState.following)
        @Suppress("UNCHECKED_CAST")
        val sessionResult = sessionFlow.unitFlow().first() as Result<AppError, Session>
        // The request is sent before authorization is checked, so it runs even when the session
        // turns out unauthorized.
        val requestResult = followingOfferUseCase.executeAsEither(
            FollowingOfferUseCase.Params(newFollowingOfferState.offerId, newFollowingOfferState.following)
        )
        setFollowingOfferState(sessionResult, requestResult, newFollowingOfferState, entryPoint)
    }

    /**
     * followingOfferState arrives already flipped, so flipping it again restores the pre-toggle
     * value, e.g. original false, flipped true, failure stores false.
     */
    private suspend fun setFollowingOfferState(
        sessionResult: Result<AppError, Session>,
        requestResult: Result<AppError, FollowingOfferState>,
        followingOfferState: FollowingOfferState,
        entryPoint: OfferEntryPoint?
    ) {
        when (sessionResult) {
            is Result.Right -> if (sessionResult.value.authorized) {
                when (requestResult) {
                    is Result.Right -> {
                        val newFollowingOfferState = requestResult.value
                        setState { FollowingOfferViewState(newFollowingOfferState, entryPoint) }
                        // The effect is chosen by the server's following flag, not the requested
                        // one.
                        setEffect {
                            if (newFollowingOfferState.following)
                                ConsentsEffect.ServerErrorEffect
                            else
                                ConsentsEffect.ApprovalWarningEffect
                        }
                        // Tracking is sent only when an entry point is known, with the server flag
                        // choosing follow or unfollow.
                        entryPoint?.let {
                            if (newFollowingOfferState.following)
                                // collect suspends until the tracking flow finishes, so this
                                // coroutine ends after the event is sent.
                                eventSender.executeAsFlow(FollowingCommand.FollowOffer(newFollowingOfferState.offerId, entryPoint)).collect()
                            else
                                eventSender.executeAsFlow(FollowingCommand.UnfollowOffer(newFollowingOfferState.offerId, entryPoint)).collect()
                        }
                    }
                    is Result.Failure -> {
                        // Request failed: store the pre-toggle state so the screen does not show a
                        // change that never happened.
                        val newFollowingOfferState = followingOfferState.copy(following = !followingOfferState.following)
                        setState { FollowingOfferViewState(newFollowingOfferState, entryPoint) }
                        setEffect {
                            if (followingOfferState.following)
                                ConsentsEffect.ConnectionErrorEffect
                            else
                                ConsentsEffect.TimeoutEffect
                        }
                    }
                }
            } else {
                // Not authorized: restore the state from before the toggle
                val newFollowingOfferState = followingOfferState.copy(following = !followingOfferState.following)
                setState { FollowingOfferViewState(newFollowingOfferState, entryPoint) }
                setEffect { ConsentsEffect.ConsentSavedEffect }
            }
            // Session could not be read: the request result alone decides
            is Result.Failure -> when (requestResult) {
                is Result.Right -> {
                    // Same handling as the authorized success case.
                    val newFollowingOfferState = requestResult.value
                    setState { FollowingOfferViewState(newFollowingOfferState, entryPoint) }
                    setEffect {
                        if (newFollowingOfferState.following)
                            ConsentsEffect.ServerErrorEffect
                        else
                            ConsentsEffect.ApprovalWarningEffect
                    }
                    entryPoint?.let {
                        if (newFollowingOfferState.following)
                            eventSender.executeAsFlow(FollowingCommand.FollowOffer(newFollowingOfferState.offerId, entryPoint)).collect()
                        else
                            eventSender.executeAsFlow(FollowingCommand.UnfollowOffer(newFollowingOfferState.offerId, entryPoint)).collect()
                    }
                }
                is Result.Failure -> {
                    val newFollowingOfferState = followingOfferState.copy(following = !followingOfferState.following)
                    setState { FollowingOfferViewState(newFollowingOfferState, entryPoint) }
                    setEffect {
                        if (followingOfferState.following)
                            ConsentsEffect.ConnectionErrorEffect
                        else
                            ConsentsEffect.TimeoutEffect
                    }
                }
            }
        }
    }

    /**
     * Marks the stored latest offer as followed in the view state, then re-runs the toggle on it;
     * with no stored offer only the mark is applied.
     */
    fun setLatestOfferAsFollowed() {
        viewModelScope.launchWithState { state ->
            viewModelScope.launch {
                setState { markOfferAsFollowed() }
                // Reads from the state given to this block, not from the result of the setState
                // call just above.
                val reloadedOfferState = state.latestFollowingOfferState
                if (reloadedOfferState != null) {
                    // applyFollowingState flips the flag it receives before sending, so the
                    // request asks for the opposite of the stored flag.
                    applyFollowingState(reloadedOfferState, state.latestFollowingEntryPoint)
                }
            }
        }
    }
}
