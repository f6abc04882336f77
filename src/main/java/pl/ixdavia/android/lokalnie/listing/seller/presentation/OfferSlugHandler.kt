/*
 * Forwards an offer slug, wrapped in a MessageEffectSetter, to the listing view model's
 * launchSetEffect, scoped to that view model's viewModelScope.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation

import seller.MessageEffectSetter
import androidx.lifecycle.viewModelScope

class OfferSlugHandler(
    private val fragment: SellerListingFragment
) : (String) -> Unit {
    override fun invoke(offerSlug: String) {
        val listingViewModel = fragment.listingViewModel
        listingViewModel.launchSetEffect(listingViewModel.viewModelScope, MessageEffectSetter(offerSlug))
    }
}
