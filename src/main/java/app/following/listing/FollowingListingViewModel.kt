package app.following.listing

import androidx.lifecycle.viewModelScope
import app.auth.SessionInfoProvider
import app.core.flow.joinPreviousOrRun
import app.core.flow.unitFlowFromScope
import app.following.StatusChangesUseCase
import following.offer.FollowingOfferUseCase
import app.log.LogBuffer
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

    private val updateJob = LogBuffer()

    /**
     * No replay, so an emission made while nothing collects is lost.
     */
    internal val refreshRequests = MutableSharedFlow<Coordinates>()

    init {
        viewModelScope.launch {
            // The view state's loading flag mirrors progressCounter.
            progressCounter.observe().collectAndSetState { loading ->
                copy(loading = loading)
            }
        }

        viewModelScope.launch {
            // Each emitted list of followed items is reduced into the view state
            offersUseCase.wrapAsFlow(StatusChangesUseCase.Params(refreshRequests)).collect(
                FollowingItemsCollector(FlowCollector<List<*>> { items ->
                    launchUpdate(
                        viewModelScope,
                        SyncFollowingItemsReducer(items, this@FollowingListingViewModel)
                    )
                })
            )
        }

        viewModelScope.launch {
            // Failed emissions are dropped. Only true values pass the filter, so
            // distinctUntilChanged lets just the first through, and the reload runs once per
            // collection.
            followedOffersSource.unitFlowFromScope()
                .mapNotNull { either -> either.map { it.authorized }.getOrNull() }
                .filter { it }
                .distinctUntilChanged()
                .collect {
                    // it is always true here.
                    setState { copy(shouldRefresh = it) }
                    reloadOffers()
                }
        }
    }

    public fun refresh(loading: Boolean = false, shouldRefresh: Boolean = false) {
        // The loading reducer is launched before the refresh coroutine.
        launchSetState(viewModelScope, SetLoadingReducer(loading))
        viewModelScope.launch(block = RefreshCoroutine(this, shouldRefresh))
    }

    private fun reloadOffers(config: PageInfo = defaultConfig) {
        // Every reload passes the same updateJob to joinPreviousOrRun.
        viewModelScope.joinPreviousOrRun(
            updateJob,
            GetFollowingItemsCoroutine(this, config)
        )
    }

    private data class MutatedFollowingState(
        val viewState: FollowingListingViewState,
        val shouldRefresh: Boolean
    )

    companion object {
        /**
         * Used when reloadOffers is given no config: no cursor, and no next or previous page.
         */
        internal val defaultConfig = PageInfo(
            hasNextPage = false,
            hasPreviousPage = false,
            nextPageCursor = null
        )
    }
}
