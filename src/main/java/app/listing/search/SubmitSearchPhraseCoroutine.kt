/*
 * Submits a search phrase by reducing the shared listing params with a private reducer. The
 * reducer stores the trimmed phrase and, when a category argument is given, also sets the
 * basic-filter category mapped from it. It holds the view model only to reach its category mapper.
 */
package app.listing.search

import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel.Params
import pl.ixdavia.android.lokalnie.navigation.model.CategoryNavigationArg

object SubmitSearchPhraseCoroutine {

    private class SearchPhraseParamsUpdate(
        private val arg: CategoryNavigationArg?,
        private val phrase: String?,
        private val viewModel: ListingViewModel,
    ) : (Params) -> Params {
        override fun invoke(currentParams: Params): Params {
            return if (arg != null) {
                // Trimming turns "  shoes " into "shoes"; a null phrase stays null and clears any
                // stored phrase.
                val searchPhrase = phrase?.trim()
                val basicFilters = currentParams.values.basicFilters
                Params(
                    currentParams.values.copy(
                        searchPhrase = searchPhrase,
                        basicFilters = basicFilters.copy(
                            category = viewModel.categoryMapper.toCategory(arg),
                        ),
                    ),
                )
            } else {
                // Without a category argument, the stored category is kept.
                Params(
                    currentParams.values.copy(
                        searchPhrase = phrase?.trim(),
                    ),
                )
            }
        }
    }

    fun submit(
        viewModel: ListingViewModel,
        categoryArg: CategoryNavigationArg?,
        inputPhrase: String?,
    ) {
        viewModel.sharedParamsViewModel.reduce(
            reducer = SearchPhraseParamsUpdate(
                arg = categoryArg,
                phrase = inputPhrase,
                viewModel = viewModel,
            ),
        )
    }
}
