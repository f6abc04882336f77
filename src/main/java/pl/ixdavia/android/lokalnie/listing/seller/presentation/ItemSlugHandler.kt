/*
 * Forwards each received string, wrapped in a TextEffectSetter, to the listing view model's
 * launchSetEffect.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation

import seller.TextEffectSetter
import androidx.lifecycle.viewModelScope

class ItemSlugHandler(
    private val fragment: SellerListingFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Read from the fragment on every call rather than kept in a field.
        val listingViewModel = fragment.listingViewModel
        listingViewModel.launchSetEffect(listingViewModel.viewModelScope, TextEffectSetter(it))
    }
}
