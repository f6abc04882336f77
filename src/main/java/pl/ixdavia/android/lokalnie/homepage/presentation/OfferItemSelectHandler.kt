package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import homepage.ToggleFollowEffect
import listing.data.ListingItemData

class OfferItemSelectHandler(
    private val fragment: HomepageFragment,
) : Function1<ListingItemData, Unit> {

    override fun invoke(element: ListingItemData) {
        val viewModel = fragment.homepageViewModel
        val id = element.id
        val followed = element.followed

        viewModel
            .launchSetEffect(viewModel.viewModelScope) {
                // Passes the follow flag as read from the item at click time.
                ToggleFollowEffect(id, followed)
            }
    }
}
