/*
 * Holds the listing screen's state and runs its page searches. On creation it starts several
 * independent coroutines in viewModelScope: one mirrors progressCounter into the progress flag,
 * one turns shared params changes into fresh searches, one applies following-state results, one
 * stores the latest acceptance value, and one each loads banners and tracks the opened search.
 * searchListings is the one path that fetches pages. Sorting results are not applied here
 * directly: they are reduced into the shared params, and the resulting change comes back through
 * ParamsCollector, which starts the new search.
 */
package app.listing.search

import androidx.lifecycle.viewModelScope
import app.talvadex.GetWelviTixAcceptanceChangesUseCase
import app.core.flow.unitFlowFromScope
import app.core.progress.withProgress
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.following.StatusChangesUseCase
import app.geo.PointLocation
import app.listing.banner.GetListingBannersUseCase
import app.listing.banner.GetListingPageUseCase
import app.listing.banner.SaveBannerDisplayUseCase
import app.core.flow.JobRunner
import app.core.flow.asFlow
import app.tracking.following.FollowingOfferState
import app.usecase.ListingTrackingUseCase
import categories2.CategoryMapper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import listing.data.PageInfo
import listing.sorting.ContentRepository
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.SortingMethod
import brironor.ReduxViewModel
import android.os.Bundle
import pl.ixdavia.android.lokalnie.common.SortingNavigationResult

class ListingViewModel(
    private val listingRepository: GetListingPageUseCase,
    private val contentRepository: ContentRepository,
    private val listingsUseCase: StatusChangesUseCase,
    private val welviTixRepository: GetWelviTixAcceptanceChangesUseCase,
    internal val analytics: ListingTrackingUseCase,
    internal val categoryMapper: CategoryMapper,
    internal val phraseSuggestionRepository: GetListingBannersUseCase,
    internal val saveBannerDisplayUseCase: SaveBannerDisplayUseCase,
    internal val sharedParamsViewModel: SharedListingParamsViewModel,
) : ReduxViewModel<ListingViewState, ListingEvent>(ListingViewState()) {

    private val stateHolder: JobRunner = JobRunner()

    /**
     * Offers emitted here are passed to listingsUseCase through its Params, and its results return
     * to ResultsCollector. It is a MutableSharedFlow with no replay, so an emit suspends until
     * subscribers take the value, and values emitted before listingsUseCase subscribes are lost.
     */
    internal val eventChannel = MutableSharedFlow<FollowingOfferState>()

    init {
        viewModelScope.launch {
            progressCounter.flow()
                .collectAndSetState(LoadingStateUpdater)
        }

        viewModelScope.launch {
            // ParamsCollector.emit suspends through a whole search, so the next params value is
            // not handled until that search's flow completes.
            sharedParamsViewModel.state.collect(
                ParamsCollector()
            )
        }

        viewModelScope.launch {
            // Failed results become null in getOrNull and are dropped without any state change.
            listingsUseCase.asFlow(StatusChangesUseCase.Params(eventChannel))
                .mapNotNull { it.getOrNull() }.collect(ResultsCollector())
        }

        viewModelScope.launch {
            // Failures are dropped here too, so state keeps the last successful acceptance value.
            welviTixRepository.unitFlowFromScope().mapNotNull { it.getOrNull() }
                .collectAndSetState(WelviTixUpdater)
        }

        viewModelScope.launch { ListingBannersCoroutine(this@ListingViewModel).loadBanners() }
        viewModelScope.launch { trackOpenSearchCoroutine() }
    }

    suspend fun searchListings(
        pageInfo: PageInfo?,
        phrase: String?,
        sortingMethod: SortingMethod,
        basicFilters: BasicFilters,
        extraFilters: ParametersInput,
        location: PointLocation?,
        address: String?
    ) {
        // address is sent as the request url. withProgress ties the request to progressCounter, so
        // the progress flag follows it. A null phrase reaches ListingCollector as "". This call
        // suspends until the page flow completes.
        listingRepository.asFlow(
            GetListingPageUseCase.Params(
                pageInfo = pageInfo,
                phrase = phrase,
                sortingMethod = sortingMethod,
                basicFilters = basicFilters,
                parameters = extraFilters,
                location = location,
                url = address
            )
        ).withProgress(progressCounter).collect(ListingCollector(this, address, basicFilters, phrase.orEmpty()))

        // The check uses PageInfo's equals, so only a first-page request scrolls to the top. It
        // runs after collect returns, once the results have been handled.
        if (pageInfo == DEFAULT_PARAMS) launchSetEffect(viewModelScope) {
            ListingEvent.ScrollToTop
        }
    }

    private inner class ResultsCollector : FlowCollector<List<FollowingOfferState>> {
        override suspend fun emit(value: List<FollowingOfferState>) {
            // Each received list is applied through a launched state update, not set inside emit.
            launchSetState(viewModelScope, FollowingOffersStateUpdate(value))
        }
    }

    private inner class ParamsCollector : FlowCollector<SharedListingParamsViewModel.Params> {
        override suspend fun emit(value: SharedListingParamsViewModel.Params) {
            // The state always mirrors the five search values, even when no reload follows.
            setState {
                copy(
                    phrase = value.values.searchPhrase,
                    location = value.values.location,
                    sortingMethod = value.values.sortingMethod,
                    basicFilters = value.values.basicFilters,
                    parameters = value.values.parameters,
                )
            }

            // BY_QUERY updates only refresh the mirrored values. Every other update type triggers
            // a new search.
            if (value.updateType == SharedListingParamsViewModel.Params.UpdateType.BY_QUERY) {
                return
            }

            // Old results are cleared first, so they are not shown alongside the new first page.
            setState { copy(data = emptyList()) }
            val values = value.values
            searchListings(
                pageInfo = DEFAULT_PARAMS,
                phrase = values.searchPhrase,
                sortingMethod = values.sortingMethod,
                basicFilters = values.basicFilters,
                extraFilters = values.parameters,
                location = values.location,
                address = values.url
            )
        }
    }

    /**
     * Builds a view model bound to one shared params instance. That instance supplies its search
     * values and receives its sorting updates.
     */
    interface ListingViewModelFactory {
        fun create(sharedListingParamsViewModel: SharedListingParamsViewModel): ListingViewModel
    }

    /**
     * Reducer for the progressCounter flow; it copies the Boolean into progress.
     */
    private object LoadingStateUpdater : (ListingViewState, Boolean) -> ListingViewState {
        override fun invoke(state: ListingViewState, progress: Boolean) = state.copy(
            progress = progress
        )
    }

    private object WelviTixUpdater : (ListingViewState, WelviTixAcceptance) -> ListingViewState {
        override fun invoke(
            state: ListingViewState,
            welviTixAcceptance: WelviTixAcceptance,
        ) = state.copy(welviTixAcceptance = welviTixAcceptance)
    }

    // The screen's actions, by the names ListingFragment calls them; each runs the view model's
    // own step for it (the *Coroutine, *Effect and *Update pieces of this package).
    fun refresh() {
        // The loading flag is set before refreshCoroutine is launched with the current state.
        launchSetState(viewModelScope, LoadingStateUpdate(true))
        launchWithState(viewModelScope) { refreshCoroutine(it) }
    }

    fun loadNextPage() = launchWithState(viewModelScope) { loadNextPageCoroutine(it) }

    fun openSorting() = launchSetEffect(viewModelScope, EmitSortingEffect)

    fun openCategory() = launchSetEffect(viewModelScope, EmitSearchCriteriaEffect)

    fun searchSuggestedPhrase(error: SearchResultsState.NoResultsState.NoResultsForSearchPhrase) {
        // Nothing happens when there is no suggested phrase.
        error.suggestedPhrase?.let { SubmitSearchPhraseCoroutine.submit(this, null, it) }
    }

    fun updateFollowingState(offer: FollowingOfferState) {
        viewModelScope.launch { FollowingOfferStateUpdateJob(this@ListingViewModel, offer)() }
    }

    fun onSortingResult(bundle: Bundle) {
        // requireNotNull throws IllegalArgumentException when the bundle has no result under this
        // key.
        val result = requireNotNull(bundle.getParcelable<SortingNavigationResult>("sorting_fragment_result"))
        // Distance-ascending sorting goes through ApplyLocationSortingUpdate and every other
        // result through ApplySortingUpdate. The changed params then reach ParamsCollector.
        sharedParamsViewModel.reduce(
            if (result is SortingNavigationResult.SortingDistanceFromAscending) ApplyLocationSortingUpdate(result) else ApplySortingUpdate(result)
        )
    }

    companion object {
        // first page of a fresh search
        internal val DEFAULT_PARAMS = PageInfo(null, false, false)
    }
}
