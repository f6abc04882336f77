/*
 * Treats two condition chip items as the same list entry when their conditions have the same
 * offerId. Any other item type makes the cast throw.
 */
package app.filters.adapter

import app.filters.listing.FilterItem
import app.list.ListItem

object ConditionIdentityComparator : (ListItem, ListItem) -> Boolean by {oldItem: ListItem, newItem: ListItem ->
    (oldItem as FilterItem.OfferConditionItem).offerCondition.offerId == (newItem as FilterItem.OfferConditionItem).offerCondition.offerId
}
