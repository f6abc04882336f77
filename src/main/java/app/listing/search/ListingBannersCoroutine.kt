/*
 * Reloads listing banners whenever the selected category changes. Shared listing params pass
 * through a collector that drops those opened by url, each new category starts a load tracked by
 * the progress counter, and every result is written to the view state.
 */
package app.listing.search

import app.lazy.FlowSharing
import app.core.flow.asFlow
import app.listing.banner.GetListingBannersUseCase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import kotlinx.coroutines.flow.flow

internal class ListingBannersCoroutine(
    private val viewModel: ListingViewModel,
) {

    suspend fun loadBanners() {
        flow { viewModel.sharedParamsViewModel.state.collect(FilterWhenOpenedByUrlCollector(this)) }
            .distinctUntilChanged(CategoryChangeComparator)
            .flatMapLatest {
                FlowSharing.withProgress(
                    viewModel.phraseSuggestionRepository.asFlow(
                        GetListingBannersUseCase.Params(it.values.basicFilters.category?.id)
                    ),
                    viewModel.progressCounter
                )
            }.collect {
                viewModel.setState(BannersStateUpdate(it))
            }
    }

    /**
     * Params with equal categories count as unchanged, so a changed search phrase alone loads
     * nothing.
     */
    private object CategoryChangeComparator : (
        SharedListingParamsViewModel.Params,
        SharedListingParamsViewModel.Params
    ) -> Boolean {
        override fun invoke(
            oldValue: SharedListingParamsViewModel.Params,
            newValue: SharedListingParamsViewModel.Params
        ): Boolean = oldValue.values.basicFilters.category == newValue.values.basicFilters.category
    }
}
