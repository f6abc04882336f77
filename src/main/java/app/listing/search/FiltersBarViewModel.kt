package app.listing.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import brironor.ReduxViewModel

class FiltersBarViewModel(
    private val sharedListingParamsViewModel: SharedListingParamsViewModel,
) : ReduxViewModel<FiltersBarViewModel.FiltersBarViewState, Any>(
    FiltersBarViewState(),
) {
    /**
     * The bar mirrors the shared listing params instead of keeping its own copy, so every screen
     * that shares that view model shows the same filters.
     */
    init {
        // The collection is tied to viewModelScope, so it stops when this view model is cleared.
        viewModelScope.launch {
            // Each emission rebuilds the state from only basicFilters and parameters; other param
            // changes still emit but produce an equal state.
            collectAndSetState(
                providerFlow = sharedListingParamsViewModel.state,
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

    interface FiltersBarViewModelFactory {
        fun create(sharedListingParamsViewModel: SharedListingParamsViewModel): FiltersBarViewModel
    }

    data class FiltersBarViewState(
        val basicFilters: BasicFilters = BasicFilters.DEFAULT,
        val parameters: ParametersInput = ParametersInput.EMPTY,
    )
}
