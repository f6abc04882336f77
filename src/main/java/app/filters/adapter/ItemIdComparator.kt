/*
 * Treats two selectable items as the same entry when their ids are equal.
 */
package app.filters.adapter

import app.filters.listing.FilterItem2.SelectableItem

object ItemIdComparator : (SelectableItem, SelectableItem) -> Boolean {
    override fun invoke(oldItem: SelectableItem, newItem: SelectableItem): Boolean =
        oldItem.id == newItem.id
}
