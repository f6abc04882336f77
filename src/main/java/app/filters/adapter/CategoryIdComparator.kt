/*
 * Treats two category items as the same entry when their ids are equal.
 */
package app.filters.adapter

import app.filters.listing.FilterItem.CategoryItem

object CategoryIdComparator : (CategoryItem, CategoryItem) -> Boolean {
    override fun invoke(oldItem: CategoryItem, newItem: CategoryItem): Boolean =
        oldItem.id == newItem.id
}
