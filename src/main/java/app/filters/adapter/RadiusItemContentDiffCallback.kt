/*
 * Treats two radius chips as having the same content when both radius and selection flag are
 * equal.
 */
package app.filters.adapter

import app.filters.listing.FilterItem

val RadiusItemContentDiffCallback: (
    oldItem: FilterItem.RadiusGroupItem.RadiusItem,
    newItem: FilterItem.RadiusGroupItem.RadiusItem
) -> Boolean = { o: FilterItem.RadiusGroupItem.RadiusItem, n: FilterItem.RadiusGroupItem.RadiusItem ->
    o.radius == n.radius &&
        o.isSelected == n.isSelected
}
