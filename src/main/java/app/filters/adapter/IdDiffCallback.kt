/*
 * Treats two range items as the same entry when their ids match.
 */
package app.filters.adapter

import app.filters.listing.FilterItem2

val IdDiffCallback: (
    oldItem: FilterItem2.RangeItem,
    newItem: FilterItem2.RangeItem
) -> Boolean = { o: FilterItem2.RangeItem, n: FilterItem2.RangeItem ->
    o.id == n.id
}
