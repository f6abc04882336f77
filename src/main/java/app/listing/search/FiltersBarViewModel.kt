/*
 * Mirrors the shared listing params into a small view state for the filter bar, and turns each
 * chip's clear action into an update sent back to those shared params. Data moves one way. A clear
 * call sends a (Params) -> Params update to SharedListingParamsViewModel, and the new params come
 * back here only through the collection started in init. Callers should therefore read the cleared
 * filters from state rather than expect them right after the call.
 */
package app.listing.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import brironor.ReduxViewModel
import app.core.flow.AccountChooserMarker

class FiltersBarViewModel(
    internal val sharedParamsViewModel: SharedListingParamsViewModel,
) : ReduxViewModel<FiltersBarViewModel.FiltersBarViewState, AccountChooserMarker>(
    FiltersBarViewState(),
) {
    /**
     * Runs in viewModelScope, so the state follows the shared params until this view model is
     * cleared. Each emission keeps only the basic filters and parameters.
     */
    init {
        viewModelScope.launch {
            collectAndSetState(
                providerFlow = sharedParamsViewModel.state,
                producer =
                    {
                        with(it.values) {
                            FiltersBarViewState(
                                basicFilters = basicFilters,
                                parameters = parameters,
                            )
                        }
                    },
            )
        }
    }

    // The chips' close icons, by the names ListingFragment calls them: each sends this package's
    // update for that filter to the shared params.
    fun clearLocation() = sharedParamsViewModel.sendAction(ResetBasicFiltersUpdate)
    fun clearSearchRadius() = sharedParamsViewModel.sendAction(ClearFiltersUpdate)
    fun clearPrice() = sharedParamsViewModel.sendAction(ResetSortingUpdate)
    fun clearConditions() = sharedParamsViewModel.sendAction(ClearSetFiltersUpdate)
    fun clearOfferTypes() = sharedParamsViewModel.sendAction(ClearFilterMapUpdate)
    fun clearDeliveryMethods() = sharedParamsViewModel.sendAction(ClearFilterListUpdate)
    fun clearFilters() = sharedParamsViewModel.sendAction { SortingParamsUpdater(this).values.toParams() }

    /**
     * The shared params instance comes from the caller, so several screens can pass in the same
     * instance.
     */
    interface FiltersBarViewModelFactory {
        fun create(sharedListingParamsViewModel: SharedListingParamsViewModel): FiltersBarViewModel
    }

    /**
     * Starts from BasicFilters.DEFAULT and ParametersInput.EMPTY until the first shared state is
     * collected.
     */
    data class FiltersBarViewState(
        val basicFilters: BasicFilters = BasicFilters.DEFAULT,
        val parameters: ParametersInput = ParametersInput.EMPTY,
    )
}
