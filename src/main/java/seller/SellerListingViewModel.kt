/*
 * Drives the seller listing screen as a ReduxViewModel whose SellerListingViewState changes only
 * through copy-based reducers. Construction starts coroutines in viewModelScope that mirror
 * progress, set the displayed login, merge following-status changes triggered via refreshChannel,
 * and reload the first page whenever shared listing params emit. User actions each launch a
 * coroutine or effect setter from this package, while applyFilters fetches pages from
 * SellerListingSource.
 */
package seller

import androidx.lifecycle.viewModelScope
import app.core.flow.asFlow
import app.core.flow.withProgress as trackProgress
import app.tracking.following.FollowingOfferState
import homepage4.FollowingOffersReducer
import app.following.StatusChangesUseCase
import app.listing.seller.SellerListingSource
import app.usecase.ListingTrackingUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import listing.data.PageInfo
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import brironor.ReduxViewModel
import seller.listing.SellerListingUrlUseCase

class SellerListingViewModel @AssistedInject constructor(
    private val listingRepository: SellerListingSource,
    private val filterRepository: StatusChangesUseCase,
    internal val advertRepository: SellerListingUrlUseCase,
    internal val navigator: ListingTrackingUseCase,
    internal @Assisted val sellerLogin: String,
    internal @Assisted val sharedParams: SharedListingParamsViewModel
) : ReduxViewModel<SellerListingViewState, SellerListingEvent>(SellerListingViewState()) {

    @AssistedFactory
    interface SellerListingViewModelFactory {
        fun create(
            sellerLogin: String,
            sharedListingParamsViewModel: SharedListingParamsViewModel
        ): SellerListingViewModel
    }

    /**
     * Private relay whose values the last init collector re-emits into refreshChannel.
     */
    private val events = MutableSharedFlow<FollowingOfferState>()

    // Handed to the status-changes use case as its trigger flow.
    internal val refreshChannel = MutableSharedFlow<FollowingOfferState>()

    //region Initialisation
    init {
        viewModelScope.launch {
            // Mirrors the progress counter, which trackProgress in applyFilters feeds, into
            // state.progress.
            progressCounter.flow.collectAndSetState { loading ->
                copy(progress = loading)
            }
        }
        viewModelScope.launchSetState {
            val login = this@SellerListingViewModel.sellerLogin
            // Regex.matches needs the whole login to fit, so "Client:42" becomes null while
            // "shop_1" or "Client:42x" is kept.
            copy(strippedSellerLogin = if (login.matches(clientLoginPattern)) null else login)
        }

        viewModelScope.launch {
            // With no replay buffer, values emitted into refreshChannel before this subscription
            // starts are dropped; failed results are discarded by getOrNull.
            filterRepository.asFlow(
                StatusChangesUseCase.Params(refreshChannel)
            ).mapNotNull { it.getOrNull() }.collect { params ->
                viewModelScope.launchSetState { copy(items = FollowingOffersReducer.mergeFollowingOffers(params, items)) }
            }
        }
        viewModelScope.launch {
            sharedParams.state.collect {
                setState { copy(sortingMethod = it.values.sortingMethod) }
                // Every shared-params emission restarts from defaultFilters with the new sorting,
                // dropping the current page position.
                applyFilters(defaultFilters, it.values.sortingMethod)
            }
        }
        viewModelScope.launch {
            events.collect { refreshChannel.emit(it) }
        }
    }

    companion object {
        /**
         * Page position of a fresh load, which applyFilters compares against to decide on the
         * Empty effect.
         */
        internal val defaultFilters = PageInfo(null, false, false)
        private val clientLoginPattern = Regex("Client:[0-9]+$")
    }
    //endregion

    // What the seller listing screen calls (SellerListingFragment and its listeners); the bodies are this package's
    // coroutines and effect setters.
    fun loadNextPage() = launchWithState(viewModelScope) { LoadNextPageCoroutine(it, this).invoke() }
    fun reload() {
        // Sets the refreshing flag through RefreshingUpdater before RefreshCoroutine is launched
        // with the current state.
        launchSetState(viewModelScope, RefreshingUpdater(true))
        launchWithState(viewModelScope) { RefreshCoroutine(this).invoke(it) }
    }
    fun retry() = launchWithState(viewModelScope) { RetryCoroutine(this).invoke(it) }
    fun openSorting() = launchSetEffect(viewModelScope, SortingEffectSetter.instance)
    fun share() = viewModelScope.launch { ShareSellerListingCoroutine(this@SellerListingViewModel).invoke(this) }
    fun applyFollowingState(state: FollowingOfferState) =
        viewModelScope.launch { UpdateFollowingCoroutine(this@SellerListingViewModel, state).invoke(this) }

    /**
     * Each response is reduced into state by ResponseStateReducer while the progress counter
     * tracks the running flow.
     */
    internal suspend fun applyFilters(pageInfo: PageInfo?, sortingMethod: SortingMethod) {
        listingRepository.asFlow(
            SellerListingSource.Params(sellerLogin, pageInfo, sortingMethod)
        ).trackProgress(progressCounter).collectAndSetState(ResponseStateReducer(this))
        // Matching defaultFilters marks a first-page load, so Empty is emitted after such a
        // collection returns, not after paging.
        if (pageInfo == defaultFilters) {
            launchSetEffect(viewModelScope) { SellerListingEvent.Empty }
        }
    }
}
