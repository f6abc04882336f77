/*
 * Suspending action that loads the next page with the current sorting method.
 */
package seller

class LoadNextPageCoroutine(
    private val state: SellerListingViewState,
    private val viewModel: SellerListingViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Does nothing when pageInfo is null or reports no next page.
        state.pageInfo?.run {
            if (hasNextPage) {
                viewModel.applyFilters(this, state.sortingMethod)
            }
        }
    }
}
