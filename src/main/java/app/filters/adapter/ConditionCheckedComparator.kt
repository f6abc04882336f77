/*
 * Treats two condition chip items as having the same contents when their selected flags match. Any
 * other item type makes the cast throw.
 */
package app.filters.adapter

import app.filters.listing.FilterItem
import app.list.ListItem

object ConditionCheckedComparator : (ListItem, ListItem) -> Boolean by {oldItem: ListItem, newItem: ListItem ->
    (oldItem as FilterItem.OfferConditionItem).isSelected == (newItem as FilterItem.OfferConditionItem).isSelected
}
