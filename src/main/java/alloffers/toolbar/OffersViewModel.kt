/*
 * Holds the offers list for one tab, active or finished, fixed at creation through the assisted
 * factory. Every load goes through loadOffersForTab, which picks the source by tab, shares the
 * flow through progressCounter and hands the results to OffersCollector. Refresh, next-page and
 * update work is delegated to helpers. The internal use cases and resources serve the delete and
 * end job functions.
 */
package alloffers.toolbar

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.hilt.ui.Placeholder
import app.lazy.share
import app.core.flow.JobRunner
import app.core.flow.joinPreviousOrRun
import app.remote.tasks.RepositoryFetchTask
import app.stats.ActiveOffersResult
import app.stats.OffersRequest
import app.usecase.SellingTrackingUseCase
import app.viewmodel.LaunchSetStateUpdate
import arrow.core.Either
import billing.PageInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import offers2.ActiveOffersUseCase
import offers2.OfferLookupUseCase
import offers2.OfferUpdateUseCase
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.OffersTabType
import brironor.ReduxViewModel
import ui.banner.Expandable

@HiltViewModel(assistedFactory = OffersViewModel.Factory::class)
class OffersViewModel @AssistedInject constructor(
    private val activeOffersSource: ActiveOffersUseCase,
    private val finishedOffersSource: RepositoryFetchTask,
    internal val endOfferUseCase: OfferUpdateUseCase,
    internal val deleteOfferUseCase: OfferLookupUseCase,
    private val offerTracker: Placeholder,
    internal val resources: Resources,
    internal val offerEventLogger: SellingTrackingUseCase,
    @Assisted internal val offersTabType: OffersTabType
) : ReduxViewModel<OffersViewState, AllOffersEvent>(
    initialState = OffersViewState(emptyList(), null, false, null, false, null, offersTabType, Expandable()),
) {

    internal val nextPageJob = JobRunner()

    init {
        // Installs the expand handler for the EU restriction banner in state and keeps the
        // banner's other fields as they are.
        launchSetState(viewModelScope) {
            copy(euRestrictionExpandable = euRestrictionExpandable.copy(
                onExpandClick = ExpandableHandler(this@OffersViewModel)
            ))
        }

        viewModelScope.launch {
            // Mirrors progressCounter.inProgress into the progress field for as long as
            // viewModelScope lives.
            collectAndSetState(progressCounter.inProgress()) { progress ->
                copy(progress = progress)
            }
        }

        viewModelScope.launch {
            // First page: PageInfo.EMPTY also makes loadOffersForTab send a ClearEvent once
            // loading is done.
            loadOffersForTab(PageInfo.EMPTY)
        }

        viewModelScope.launch {
            trackOpenOffersCollector(this@OffersViewModel)
        }
    }

    internal suspend fun loadOffersForTab(pageInfo: PageInfo?) {
        val request = OffersRequest(cursorId = pageInfo?.nextPageCursor)

        val flow = when (offersTabType) {
            OffersTabType.ACTIVE -> {
                // Only the active tab reports toolbar menu visibility. Each emission sets it,
                // whether success or error, so an error or an empty list hides the menu.
                activeOffersSource.asFlow(request)
                    .onEach(::mapToolbarMenuVisibilityEffectByActiveOffers)
            }

            OffersTabType.FINISHED -> finishedOffersSource.asFlow(request)
        }

        // Collection suspends until the flow completes, so the ClearEvent below comes only after
        // every result has reached OffersCollector.
        flow
            .share(progressCounter)
            .collect(OffersCollector(this))

        // Equality with EMPTY marks a first-page load; next pages and a null pageInfo skip the
        // ClearEvent.
        if (pageInfo == PageInfo.EMPTY) {
            launchSetEffect(viewModelScope) {
                AllOffersEvent.ClearEvent
            }
        }
    }

    private suspend fun mapToolbarMenuVisibilityEffectByActiveOffers(
        result: Either<AppError, ActiveOffersResult>
    ) {
        setEffect {
            // Example: a Right with three offers gives true; a Right with no offers, or a Left
            // where getOrNull is null, gives false.
            AllOffersEvent.SetToolbarMenuItemsVisibility(!result.getOrNull()?.offers.isNullOrEmpty())
        }
    }

    fun reloadOffers() {
        // Empties the list without the pull-to-refresh indicator; refresh does the same but sets
        // it to true.
        launchSetState(viewModelScope) { copy(offers = emptyList(), pullToRefresh = false) }
        viewModelScope.launch {
            refreshCollector(this@OffersViewModel)
        }
    }

    /** The next page, once: a call while one loads joins it (OffersFragment, list scrolled to its end). */
    fun loadNextPage() = withState(viewModelScope) { state ->
        joinPreviousOrRun(viewModelScope, nextPageJob) { loadNextPageCollector(state, this) }
    }

    /** Pull to refresh, a retry, or a refresh asked for by the screen: the first page again. */
    fun refresh() {
        launchSetState(viewModelScope) { copy(offers = emptyList(), pullToRefresh = true) }
        viewModelScope.launch { refreshCollector(this@OffersViewModel) }
    }

    /** Offers ended on the active tab: gone from it, added to the finished one. */
    fun updateFinishedOffers(offerUpdates: Set<app.stats.Offer>) = launchSetState(viewModelScope, OfferUpdate(offerUpdates, this))

    @AssistedFactory
    interface Factory {
        // Creates the view model for one tab; offersTabType is a val, so the tab never changes.
        fun create(offersTabType: OffersTabType): OffersViewModel
    }
}
