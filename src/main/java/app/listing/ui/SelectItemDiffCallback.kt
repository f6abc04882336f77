/*
 * Treats two selectable items as the same entry when their ids are equal.
 */
package app.listing.ui

import app.pages.ParameterItem

val SelectItemDiffCallback: (ParameterItem.SelectableItem, ParameterItem.SelectableItem) -> Boolean =
    { oldItem: ParameterItem.SelectableItem, newItem: ParameterItem.SelectableItem -> oldItem.id == newItem.id }
