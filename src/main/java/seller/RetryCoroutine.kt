/*
 * Suspending retry that repeats the request with the state's own pageInfo, even when null, and its
 * sorting method.
 */
package seller

internal class RetryCoroutine(private val viewModel: SellerListingViewModel) :
    suspend (SellerListingViewState) -> Unit {

    override suspend fun invoke(state: SellerListingViewState) {
        viewModel.applyFilters(state.pageInfo, state.sortingMethod)
    }
}
