/*
 * Turns a listing item click into a setFollowingOffer call on the tabs view model, launched in its
 * scope.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import listing.data.ListingItemData

class OfferItemClickHandler(
    private val fragment: HomepageFragment,
) : Function2<ListingItemData, String?, Unit> {

    override fun invoke(item: ListingItemData, title: String?) {
        val viewModel = fragment.tabsViewModel
        // Only the id and the current followed flag are read from the item.
        val offerId = item.id
        val followed = item.followed
        viewModel.viewModelScope.launch {
            viewModel.setFollowingOffer(
                title,
                followed,
                offerId,
            )
        }
    }
}
