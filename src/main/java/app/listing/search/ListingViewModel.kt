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
import app.log.LogBuffer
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

/**
 * The state starts as ListingViewState(); every later change goes through the setState and copy
 * steps below.
 */
class ListingViewModel(
    private val listingRepository: GetListingPageUseCase,
    private val contentRepository: ContentRepository,
    private val listingsUseCase: StatusChangesUseCase,
    private val welviTixRepository: GetWelviTixAcceptanceChangesUseCase,
    private val analytics: ListingTrackingUseCase,
    private val sortingRepository: CategoryMapper,
    internal val phraseSuggestionRepository: GetListingBannersUseCase,
    private val filterRepository: SaveBannerDisplayUseCase,
    internal val sharedParamsViewModel: SharedListingParamsViewModel,
) : ReduxViewModel<ListingViewState, ListingEvent>(ListingViewState()) {

    private val stateHolder: LogBuffer = LogBuffer()

    internal val eventChannel = MutableSharedFlow<Unit>()

    /**
     * collect suspends until its flow ends, so each stream runs in its own coroutine and cannot
     * hold up the others.
     */
    init {
        viewModelScope.launch {
            progressCounter.flow()
                .collectAndSetState(LoadingStateUpdater)
        }

        viewModelScope.launch {
            sharedParamsViewModel.state.collect(
                ParamsCollector()
            )
        }

        viewModelScope.launch {
            // Failed results are dropped by mapNotNull, so an error leaves the current offers as
            // they are.
            listingsUseCase.wrapAsFlow(StatusChangesUseCase.Params(eventChannel))
                .mapNotNull { it.getOrNull() }.collect(ResultsCollector())
        }

        viewModelScope.launch {
            welviTixRepository.unitFlowFromScope().mapNotNull { it.getOrNull() }
                .collectAndSetState(WelviTixUpdater)
        }

        viewModelScope.launch { ListingBannersCoroutine() }
        viewModelScope.launch { TrackOpenSearchCoroutine() }
    }

    /**
     * Suspends the caller until the listing flow finishes. The progress counter shows loading
     * while it runs.
     */
    suspend fun searchListings(
        pageInfo: PageInfo,
        phrase: String,
        sortingMethod: SortingMethod,
        basicFilters: BasicFilters,
        parameters: ParametersInput,
        location: PointLocation,
        url: String
    ) {
        listingRepository.asFlow(
            params = GetListingPageUseCase.ListingPageParameters(
                pageInfo = pageInfo,
                searchPhrase = phrase,
                sortingMethod = sortingMethod,
                basicFilters = basicFilters,
                parameters = parameters,
                location = location,
                url = url
            )
        ).withProgress(progressCounter).collect(ListingCollector(url, basicFilters, phrase))

        // Only a fresh search, the first page, scrolls to the top. Loading later pages keeps the
        // scroll position.
        if (pageInfo == DEFAULT_PARAMS) launchSetEffect(viewModelScope) {
            ListingEvent.ScrollToTop
        }
    }

    private suspend fun ListingBannersCoroutine() {
        phraseSuggestionRepository.asFlow()
            .collectAndSetState { banners -> copy(banners = banners) }
    }

    private suspend fun TrackOpenSearchCoroutine() {
        // Fires on every params emission, BY_QUERY ones included, so a repeated value is tracked
        // again.
        sharedParamsViewModel.state.collect { params ->
            analytics.trackOpenSearch(searchText = params.values.phrase)
        }
    }

    private inner class ResultsCollector : FlowCollector<List<Offer>> {
        override suspend fun emit(value: List<Offer>) {
            launchSetState(viewModelScope) {
                withStatusChanges(value)
            }
        }
    }

    /**
     * Mirrors the shared params into state, then starts a new first-page search unless the update
     * was BY_QUERY.
     */
    private inner class ParamsCollector : FlowCollector<SharedListingParamsViewModel.Params> {
        override suspend fun emit(value: SharedListingParamsViewModel.Params) {
            // Runs before the BY_QUERY check, so the fields stay in sync even when no search
            // starts.
            setState {
                copy(
                    phrase = value.values.phrase,
                    location = value.values.location,
                    sortingMethod = value.values.sortingMethod,
                    basicFilters = value.values.basicFilters,
                    parameters = value.values.parameters,
                )
            }

            if (value.updateType == SharedListingParamsViewModel.Params.UpdateType.BY_QUERY) {
                return
            }

            // Old results are cleared before the search, so a new query never shows offers from
            // the previous one.
            setState { copy(data = emptyList()) }
            val values = value.values
            searchListings(
                pageInfo = DEFAULT_PARAMS,
                phrase = values.phrase,
                sortingMethod = values.sortingMethod,
                basicFilters = values.basicFilters,
                parameters = values.parameters,
                location = values.location,
                url = values.url
            )
        }
    }

    interface ListingViewModelFactory {
        fun create(sharedListingParamsViewModel: SharedListingParamsViewModel): ListingViewModel
    }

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

    /**
     * The url is captured per request, so each page is built with the url of the search that
     * fetched it.
     */
    private inner class ListingCollector(
        private val url: String,
        private val basicFilters: BasicFilters,
        private val phrase: String,
    ) : FlowCollector<ListingData> {

        override suspend fun emit(value: ListingData) {
            setState {
                copy(listing = value.asDataPage(url))
            }
        }
    }

    companion object {
        // first page of a fresh search
        internal val DEFAULT_PARAMS = PageInfo(null, false, false)
    }
}
