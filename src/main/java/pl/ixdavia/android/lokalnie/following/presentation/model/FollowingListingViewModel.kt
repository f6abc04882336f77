/*
 * Backs the following-offers listing screen, holding a ListingState that starts empty. Its init
 * block starts three coroutines in viewModelScope: one copies each stateHolder value into
 * isLoading, one wraps each following-status change in an OffersUpdate subscription, and one waits
 * for the first active session before running a refresh effect. refresh() and observeState() are
 * the public entry points.
 */
package pl.ixdavia.android.lokalnie.following.presentation.model

import androidx.lifecycle.viewModelScope
import aw.FollowingStatusChangesUseCase
import fo.EventFlow
import fo.execute
import fo.launchReplacing
import fw.RefreshState
import ho.BaseViewModel
import hp.SessionActiveUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import pr.GetFollowingOffersListingUseCase
import sr.HandleState
import sr.ListingAction
import sr.ListingState
import sr.OffersUpdate
import sr.RefreshEffect
import sr.RefreshLoad
import sr.SetLoading
import zv.FollowingStatusEvent

internal class FollowingListingViewModel(
    private val getFollowingOffersListingUseCase: GetFollowingOffersListingUseCase,
    private val sessionActiveUseCase: SessionActiveUseCase,
    private val followingStatusChangesUseCase: FollowingStatusChangesUseCase,
) : BaseViewModel<ListingState, ListingAction>(initialState = ListingState()) {

    /** A view state paired with a flag telling whether the listing should be refreshed. */
    private data class MutatedFollowingState(val viewState: ListingState, val shouldRefresh: Boolean)

    private val events = EventFlow<Unit>()
    /**
     * Handed to FollowingStatusChangesUseCase as its input flow.
     */
    private val actions = MutableSharedFlow<FollowingStatusEvent>()

    init {
        viewModelScope.launch {
            stateHolder.flow().collectAndSetState {
                copy(isLoading = it)
            }
        }

        viewModelScope.launch {
            followingStatusChangesUseCase(FollowingStatusChangesUseCase.Params(actions)).collect { status ->
                subscribe(scope = viewModelScope, OffersUpdate(status, this@FollowingListingViewModel))
            }
        }

        viewModelScope.launch {
            // Failed session results map to null and are dropped. Inactive ones are filtered out,
            // and take(1) ends collection after the first active session, so later session changes
            // start no further refresh.
            sessionActiveUseCase.execute()
                .mapNotNull { result -> result.map { session -> session.isActive }.orNull() }
                .filter { it }
                .take(1)
                .collect { isActive ->
                    setState { copy(isRefreshing = isActive) }
                    // Runs the effect with defaultState, marked as not a user action.
                    defaultState.applyRefresh()
                }
        }
    }

    /**
     * Handles the current state in a new coroutine.
     */
    fun observeState() {
        subscribe(scope = viewModelScope) { state ->
            viewModelScope.launch(block = HandleState(this@FollowingListingViewModel, state))
        }
    }

    private suspend fun RefreshState.applyRefresh() {
        // Replaces any running effect tied to the shared events flow.
        launchReplacing(viewModelScope, events, RefreshEffect(this@FollowingListingViewModel, this))
    }

    fun refresh(withLoading: Boolean = false, isUserAction: Boolean = false) {
        // The loading flag is dispatched before RefreshLoad is launched. refresh returns without
        // waiting for the load to finish.
        dispatch(viewModelScope, SetLoading(withLoading))
        viewModelScope.launch(block = RefreshLoad(this, isUserAction))
    }

    private companion object {
        /**
         * Used only by the refresh that runs on the first active session.
         */
        private val defaultState = RefreshState(
            isRefreshing = false,
            isUserAction = false,
            scope = null,
        )
    }
}
