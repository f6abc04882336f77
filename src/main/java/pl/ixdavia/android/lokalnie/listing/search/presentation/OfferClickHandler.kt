/*
 * Takes a listing item and passes its id and current followed flag to the following-offer view
 * model, tagging the change with the listing-search entry point.
 */
package pl.ixdavia.android.lokalnie.listing.search.presentation

import app.tracking.following.FollowingOfferState
import listing.data.ListingItemData
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint

class OfferClickHandler(val fragment: ListingFragment) : (ListingItemData) -> Unit by { listingItemData ->
    fragment.followingOfferViewModel.setFollowingOffer(
        followingOfferState = FollowingOfferState(
            offerId = listingItemData.id,
            following = listingItemData.followed,
        ),
        entryPoint = OfferEntryPoint.LISTING_SEARCH,
    )
}
