/*
 * On pull-to-refresh, first flags the seller listing view model as refreshing, then launches a
 * refresh coroutine in that same view model scope. The owner is cast to SellerListingFragment on
 * every refresh, so only that fragment may be passed in.
 */
package app.seller.listing

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import brironor.DispatchLambda
import seller.RefreshCoroutine
import seller.RefreshingUpdater
import seller.SellerListingViewModel

// The seller listing's pull-to-refresh listener.
class FragmentCallbacks(
    val owner: Any
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (owner as SellerListingFragment).let {
            val sellerListingViewModel: SellerListingViewModel = it.listingViewModel
            // The refreshing state is set to true before the reload is dispatched, so the state
            // already shows a refresh while the work is pending.
            sellerListingViewModel.launchSetState(
                sellerListingViewModel.viewModelScope,
                RefreshingUpdater(true)
            )
            val viewModelScope: CoroutineScope = sellerListingViewModel.viewModelScope
            sellerListingViewModel.launchWithState(
                viewModelScope,
                DispatchLambda(
                    viewModelScope,
                    RefreshCoroutine(sellerListingViewModel)
                )
            )
        }
    }
}
