/*
 * Counts two selectable items as having equal contents when title, selected data and items all
 * match; the id is not compared here.
 */
package app.filters.adapter

import app.filters.listing.FilterItem2.SelectableItem

object SelectableContentsComparator : (SelectableItem, SelectableItem) -> Boolean {
    override fun invoke(oldItem: SelectableItem, newItem: SelectableItem): Boolean = with(oldItem) {
        title == newItem.title &&
            selectedData == newItem.selectedData &&
            items == newItem.items
    }
}
