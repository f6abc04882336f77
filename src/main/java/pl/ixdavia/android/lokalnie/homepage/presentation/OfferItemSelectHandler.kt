/*
 * Hands the selected item's id and followed flag to SetEffectReducer and emits its effect on the
 * listing-tabs view model.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.lifecycle.viewModelScope
import homepage4.SetEffectReducer
import listing.data.ListingItemData

class OfferItemSelectHandler(
    private val fragment: HomepageFragment,
) : Function1<ListingItemData, Unit> {

    override fun invoke(element: ListingItemData) {
        val viewModel = fragment.listingTabsViewModel
        val id = element.id
        val followed = element.followed

        // Runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModel
            .launchSetEffect(viewModel.viewModelScope, SetEffectReducer(id, followed, viewModel))
    }
}
