/*
 * Keeps the following listing's view state in step with three streams started at construction:
 * progress updates feed isLoading, lists from StatusChangesUseCase go through
 * SyncFollowingItemsReducer, and the first authorized session sets isLoggedIn and triggers a
 * reload. Values emitted into refreshRequests are handed to that use case as its input. Every
 * reload goes through one shared JobRunner.
 */
package app.following.listing

import androidx.lifecycle.viewModelScope
import app.auth.SessionInfoProvider
import app.core.flow.joinPreviousOrRun
import app.core.flow.asFlow
import app.state3.Session
import app.tracking.following.FollowingOfferState
import app.core.flow.unitFlowFromScope
import app.following.StatusChangesUseCase
import following.offer.FollowingOfferUseCase
import app.core.flow.JobRunner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import listing.data.PageInfo
import brironor.ReduxViewModel

public class FollowingListingViewModel(
    internal val followingRepository: FollowingOfferUseCase,
    private val followedOffersSource: SessionInfoProvider,
    private val offersUseCase: StatusChangesUseCase,
) :
    ReduxViewModel<FollowingListingViewState, FollowingAction>(FollowingListingViewState()) {

    /**
     * Kept for the ViewModel's lifetime and passed to every joinPreviousOrRun call in
     * reloadOffers, so all reloads use the same runner.
     */
    private val updateJob = JobRunner()

    /**
     * A default SharedFlow has no replay, so values emitted while the use case flow is not
     * collecting are not kept.
     */
    internal val refreshRequests = MutableSharedFlow<FollowingOfferState>()

    init {
        viewModelScope.launch {
            progressCounter.observeProgress().collectAndSetState { loading ->
                copy(isLoading = loading)
            }
        }

        viewModelScope.launch {
            // Each emitted list of followed items is reduced into the view state
            offersUseCase.asFlow(StatusChangesUseCase.Params(refreshRequests)).collect(
                NotNullCollector(FlowCollector<List<FollowingOfferState>> { items ->
                    withState(
                        viewModelScope,
                        SyncFollowingItemsReducer(items, this@FollowingListingViewModel)
                    )
                })
            )
        }

        viewModelScope.launch {
            // Failed results become null and are dropped; filter then distinctUntilChanged let
            // only the first true through. For example, false, true, true, false, true yields a
            // single emission, so the login reload runs once.
            followedOffersSource.unitFlowFromScope()
                .mapNotNull { either -> either.map { (it as Session).authorized }.getOrNull() }
                .filter { it }
                .distinctUntilChanged()
                .collect {
                    setState { copy(isLoggedIn = it) }
                    reloadOffers()
                }
        }
    }

    public fun refresh(loading: Boolean = false, showEffect: Boolean = false) {
        // The loading flag is set first; the refresh then runs in its own coroutine, with
        // showEffect passed through.
        launchSetState(viewModelScope, SetLoadingReducer(loading))
        viewModelScope.launch { refreshCoroutine(showEffect) }
    }

    /** A follow or unfollow of an offer, from the offers' hearts (FollowingOfferViewModel), synced into the list. */
    fun updateFollowingState(item: FollowingOfferState) {
        viewModelScope.launch { updateFollowingStateCoroutine(item) }
    }

    private fun reloadOffers(config: PageInfo = defaultConfig) {
        joinPreviousOrRun(
            viewModelScope, updateJob
        ) { getFollowingItems(config) }
    }

    data class StateUpdate(
        val viewState: FollowingListingViewState,
        val shouldRefresh: Boolean
    )

    companion object {
        /**
         * Starting page for reloadOffers: no cursor and no neighbouring pages.
         */
        internal val defaultConfig = PageInfo(
            hasNextPage = false,
            hasPreviousPage = false,
            nextPageCursor = null
        )
    }
}
