/*
 * Reports two offer items as having the same content when their data values compare equal.
 */
package app.listing.adapter

import app.listing.items.ListItem

object ContentSameComparator : Function2<ListItem.OfferItem, ListItem.OfferItem, Boolean> {

    override fun invoke(old: ListItem.OfferItem, new: ListItem.OfferItem): Boolean {
        return old.data == new.data
    }
}
