/*
 * Applies the latest follow flags to the items of both the near-me and the all-offers tab lists
 * and returns a new view state. The companion merge keys one list by id, overwrites the followed
 * flag of each item an offer names, and runs once per tab.
 */
package homepage4

import listing.data.FollowingListingItem
import listing.data.ListingItemData
import app.tracking.following.FollowingOfferState

internal class FollowingOffersReducer(private val offers: List<FollowingOfferState>) :
    (HomepageListingViewState) -> HomepageListingViewState {

    companion object {
        // Updates the followed flag of matching listing items; items of other types are dropped
        fun mergeFollowingOffers(
            offers: List<FollowingOfferState>, items: List<FollowingListingItem>,
        ): List<FollowingListingItem> {
            // Items are keyed by id in list order. With duplicate ids only the last item survives,
            // and replacing a key keeps its position, so the output follows the input order.
            val itemsMap = items.filterIsInstance<ListingItemData>().associateBy { it.id }.toMutableMap()
            offers.forEach { offer ->
                val item = itemsMap[offer.offerId] ?: return@forEach
                itemsMap[offer.offerId] = item.copyWithFollowed(offer.following)
            }
            return itemsMap.values.toList()
        }
    }

    override fun invoke(state: HomepageListingViewState): HomepageListingViewState {
        val nearMeOffersState = state.nearMeOffersState.run {
            copy(items = mergeFollowingOffers(offers, items))
        }
        return state.copy(
            locationAllOffersState = state.locationAllOffersState.run {
                copy(items = mergeFollowingOffers(offers, items))
            },
            nearMeOffersState = nearMeOffersState
        )
    }
}
