package app.seller.listing

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import color.h_2
import color.p_2
import kotlinx.coroutines.CoroutineScope
import pl.ixdavia.android.lokalnie.listing.seller.presentation.SellerListingFragment
import brironor.DispatchLambda
import seller.RefreshCoroutine
import seller.RefreshingUpdater
import seller.SellerListingViewModel

// Serves two unrelated callbacks; the owner decides which one is in use.
class FragmentCallbacks(
    val owner: Any
) : SwipeRefreshLayout.OnRefreshListener, h_2 {
    /**
     * Assumes owner is a SellerListingFragment; any other owner throws ClassCastException.
     */
    override fun onRefresh() {
        (owner as SellerListingFragment).let {
            val sellerListingViewModel: SellerListingViewModel = it.listingViewModel
            // Marks the state as refreshing before the reload is dispatched.
            sellerListingViewModel.launchSetState(
                sellerListingViewModel.viewModelScope,
                RefreshingUpdater(true)
            )
            val viewModelScope: CoroutineScope = sellerListingViewModel.viewModelScope
            sellerListingViewModel.launchWithState(
                viewModelScope,
                DispatchLambda(
                    viewModelScope,
                    RefreshCoroutine(sellerListingViewModel, null)
                )
            )
        }
    }

    /**
     * Assumes owner is a p_2. Input is clamped to [e, f] before mapping; e.g. with bounds 0..1,
     * 1.5 becomes 1.
     */
    override fun e(value: Double): Double = (owner as p_2).let { valueMapper ->
        valueMapper.m.e(
            value.coerceIn(valueMapper.e, valueMapper.f)
        )
    }
}
