/*
 * Treats two offer items as the same entry when their offer ids match, whatever their content.
 */
package app.listing.adapter

import app.listing.items.ListItem

object ItemSameComparator : Function2<ListItem.OfferItem, ListItem.OfferItem, Boolean> {

    override fun invoke(old: ListItem.OfferItem, new: ListItem.OfferItem): Boolean {
        return old.offerId == new.offerId
    }
}
