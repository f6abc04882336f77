/*
 * Wraps a following-list item in the row matching its concrete type, and adverts drop the
 * acceptance. The when has no else, so a new item subtype would need its own branch here.
 */
package app.listing.items

import listing.data.FollowingListingItem
import listing.data.ListingAdvertData
import listing.data.ListingItemData
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance

object ListItemFactory {

    fun create(
        id: String,
        item: FollowingListingItem,
        welviTixAcceptance: WelviTixAcceptance?,
    ): ListItem =
        when (item) {
            is ListingItemData -> ListItem.OfferItem(id, item, welviTixAcceptance)
            is ListingAdvertData -> ListItem.AdvertItem(id, item)
        }
}
