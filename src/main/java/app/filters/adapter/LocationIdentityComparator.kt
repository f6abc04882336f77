/*
 * Treats two location items as the same list entry when their slugs are equal.
 */
package app.filters.adapter

import app.filters.listing.FilterItem
import app.list.ListItem

object LocationIdentityComparator : (ListItem, ListItem) -> Boolean by {oldItem: ListItem, newItem: ListItem ->
    (oldItem as FilterItem.LocationItem).slug == (newItem as FilterItem.LocationItem).slug
}
