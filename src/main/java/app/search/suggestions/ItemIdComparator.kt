/*
 * Treats two headers as the same list item when their titleResId values are equal.
 */
package app.search.suggestions

import search.model.SearchItem

object ItemIdComparator : (SearchItem.Header2, SearchItem.Header2) -> Boolean {
    override fun invoke(oldItem: SearchItem.Header2, newItem: SearchItem.Header2): Boolean =
        oldItem.titleResId == newItem.titleResId
}
