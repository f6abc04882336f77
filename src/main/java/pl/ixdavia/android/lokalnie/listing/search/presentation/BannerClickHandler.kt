/*
 * A banner callback that launches dismissBannerCoroutine in the listing view model's scope, so
 * that work is cancelled when the view model is cleared.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.listing.search.dismissBannerCoroutine
import pl.ixdavia.android.lokalnie.listing.search.domain.model.ListingBanner

class BannerClickHandler(val fragment: ListingFragment) : (ListingBanner) -> Unit by { listingBanner ->
    val viewModel = fragment.listingViewModel
    viewModel.viewModelScope.launch { viewModel.dismissBannerCoroutine(listingBanner) }
}
