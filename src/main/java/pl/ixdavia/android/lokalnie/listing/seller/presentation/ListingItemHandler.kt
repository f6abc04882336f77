/*
 * Passes a listing item's id and followed flag, as a FollowingOfferState, to the following-offer
 * view model together with the seller-listing entry point.
 */
package pl.ixdavia.android.lokalnie.listing.seller.presentation

import app.tracking.following.FollowingOfferState
import listing.data.ListingItemData
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

class ListingItemHandler(
    private val fragment: SellerListingFragment
) : (ListingItemData) -> Unit {
    override fun invoke(it: ListingItemData) {
        fragment.followingOfferViewModel.setFollowingOffer(
            FollowingOfferState(it.id, it.followed),
            OfferEntryPoint.LISTING_SELLER
        )
    }
}
