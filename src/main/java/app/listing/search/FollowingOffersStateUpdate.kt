/*
 * Applies a batch of follow changes to the offers in a listing view state. It indexes the
 * ListingItemData entries by id, replaces each matching entry with a copy carrying the new
 * following flag, then rebuilds the list in its original order. Updates for ids not in the list
 * are dropped, and other item kinds pass through unchanged.
 */
package app.listing.search

import app.tracking.following.FollowingOfferState
import listing.data.ListingItemData

class FollowingOffersStateUpdate(
    private val offerUpdates: List<FollowingOfferState>,
) : (ListingViewState) -> ListingViewState {

    override fun invoke(listingViewState: ListingViewState): ListingViewState {
        val offerIdToUpdatedOffer =
            listingViewState.data.filterIsInstance<ListingItemData>().associateBy { it.id }.toMap(LinkedHashMap())
        // If two updates share an offer id, the later one wins, because it copies the entry the
        // earlier one stored.
        offerUpdates.forEach { offerUpdate ->
            offerIdToUpdatedOffer[offerUpdate.offerId]?.let { offerInList ->
                offerIdToUpdatedOffer[offerUpdate.offerId] = offerInList.copyWithFollowed(offerUpdate.following)
            }
        }

        val listingDataUpdated = listingViewState.data.map { item ->
            if (item is ListingItemData) offerIdToUpdatedOffer[item.id] ?: item else item
        }
        return listingViewState.copy(data = listingDataUpdated)
    }
}
