/*
 * State reducer that copies the previous state, changing only isRefreshing to the given flag.
 */
package seller

internal class RefreshingUpdater(
    private val refreshing: Boolean
) : Function1<SellerListingViewState, SellerListingViewState> {

    override fun invoke(previousState: SellerListingViewState): SellerListingViewState {
        return previousState.copy(isRefreshing = refreshing)
    }
}
