package app.filters.state

import app.core.error.AppError
import app.filters.listing.BasicFilters
import app.filters.listing.FiltersViewState
import app.filters.listing.ParametersInput

/**
 * The filters screen's state after its parameters failed to load (ListingParamsCollector's Failure branch): the
 * filters and parameter input of the params being loaded, with the error. flags is not read.
 */
class ErrorLoaded(
    private val basicFilters: BasicFilters,
    private val parametersInput: ParametersInput,
    private val error: AppError,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : (FiltersViewState) -> FiltersViewState {
    override fun invoke(viewState: FiltersViewState) =
        viewState.copy(basicFilters = basicFilters, parametersInput = parametersInput, error = error)
}
