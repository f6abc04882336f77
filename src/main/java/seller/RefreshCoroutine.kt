/*
 * Suspending refresh that reloads from the view model's default filters while keeping the state's
 * current sorting method.
 */
package seller

class RefreshCoroutine(private val viewModel: SellerListingViewModel) :
    suspend (SellerListingViewState) -> Unit {

    override suspend fun invoke(state: SellerListingViewState) {
        viewModel.applyFilters(SellerListingViewModel.defaultFilters, state.sortingMethod)
    }
}
