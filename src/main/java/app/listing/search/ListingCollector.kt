/*
 * Applies each listing query result to the shared params and the view state. A success first
 * updates the shared filter options, then shows either the page of items or a not-found error, and
 * finally hands the phrase suggestion to SearchPhraseApplier in the view model scope; a failure
 * only sets the error result.
 */
package app.listing.search

import androidx.lifecycle.viewModelScope
import app.core.error.AppError
import app.core.result.Result
import app.filters.listing.BasicFilters
import app.listing.query.ListingResponse
import app.text.SharedListingParamsUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class ListingCollector(
    private val viewModel: ListingViewModel,
    private val categoryId: String?,
    private val urlFilters: BasicFilters?,
    private val searchPhrase: String,
) : FlowCollector<Result<AppError, ListingResponse>> {

    override suspend fun emit(value: Result<AppError, ListingResponse>) {
        loadListing(value)
    }

    private suspend fun loadListing(response: Result<AppError, ListingResponse>) {
        when (response) {
            is Result.Right -> {
                val sharedParams = viewModel.sharedParamsViewModel
                // Offer conditions and radiuses are applied on every success.
                sharedParams.reduce(SharedListingParamsUpdate(
                    response.value.availableOfferConditions,
                    response.value.availableRadiuses,
                ))

                // The params from the response are applied only when a category id was given
                // or the category of the filters has only its required data.
                if (categoryId != null || urlFilters?.category?.hasOnlyRequiredData() == true) {
                    // A response without params data leaves the shared params as they are.
                    response.value.paramsData?.let {
                        sharedParams.reduce(QueryParamsUpdate(it))
                    }
                }

                val itemsData = response.value.itemsData
                // An empty page becomes a not-found error that keeps the searched phrase and the
                // response's phrase suggestion.
                if (itemsData.items.isEmpty()) {
                    viewModel.setState(
                        ResultStateUpdate(viewModel, ResultsNotFoundError(
                            searchPhrase,
                            response.value.listingPhraseSuggestion
                        ))
                    )
                } else {
                    viewModel.setState(PageStateUpdate(itemsData))
                }
                // Runs after the page state is set, for both empty and non-empty pages.
                viewModel.withState(viewModel.viewModelScope, SearchPhraseApplier(
                    viewModel,
                    response.value.listingPhraseSuggestion,
                    searchPhrase
                ))
            }
            is Result.Failure -> {
                // Failures leave the shared params untouched.
                val appError = response.error
                viewModel.setState(ResultStateUpdate(viewModel, appError))
            }
        }
    }
}
