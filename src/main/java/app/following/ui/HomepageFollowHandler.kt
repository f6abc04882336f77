/*
 * Forwards a tapped listing item to the owner's offer state view model, passing the item's id and
 * current followed flag with the listing-following entry point.
 */
package app.following.ui

import listing.data.ListingItemData
import pl.ixdavia.lokalnie.tracker.analytics.offer.OfferEntryPoint
import app.tracking.following.FollowingOfferState

class HomepageFollowHandler(private val `$owner`: FollowingListingFragment) :
    Function1<ListingItemData, Unit> {

    private final fun followOffer(item: ListingItemData) = with(`$owner`.offerStateViewModel) {
        setFollowingOffer(FollowingOfferState(item.id, item.followed), OfferEntryPoint.LISTING_FOLLOWING)
    }

    override fun invoke(item: ListingItemData) {
        followOffer(item)
    }
}
