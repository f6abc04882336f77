/*
 * For a listing item, passes a ToPromotedOfferSponsorFragmentArgs built from its id to
 * removeIfPresent on the fragment's navigation controller.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation

import listing.data.ListingItemData
import androidx.navigation.fragment.findNavController
import app.routing.removeIfPresent
import app.seller.listing.ToPromotedOfferSponsorFragment as ToPromotedOfferSponsorFragmentArgs

class OfferIdHandler(
    private val fragment: SellerListingFragment
) : (ListingItemData) -> Unit {
    override fun invoke(it: ListingItemData) {
        // Only the item's id is used; its other fields are ignored.
        fragment.findNavController().removeIfPresent(ToPromotedOfferSponsorFragmentArgs(it.id))
    }
}
