/*
 * Identifies two radius chips as the same entry by radius alone, so equal radii count as one
 * entry.
 */
package app.filters.adapter

import app.filters.listing.FilterItem

val RadiusItemDiffCallback: (
    oldItem: FilterItem.RadiusGroupItem.RadiusItem,
    newItem: FilterItem.RadiusGroupItem.RadiusItem
) -> Boolean = { o: FilterItem.RadiusGroupItem.RadiusItem, n: FilterItem.RadiusGroupItem.RadiusItem ->
    o.radius == n.radius
}
