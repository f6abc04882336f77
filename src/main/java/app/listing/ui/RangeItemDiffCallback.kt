/*
 * Treats two range items as the same entry when their ids match.
 */
package app.listing.ui

import app.pages.ParameterItem

val RangeItemDiffCallback: (ParameterItem.RangeItem, ParameterItem.RangeItem) -> Boolean =
    { oldItem: ParameterItem.RangeItem, newItem: ParameterItem.RangeItem -> oldItem.id == newItem.id }
