/*
 * Treats two single-value items as the same entry when their ids are equal.
 */
package app.listing.ui

import app.pages.ParameterItem

val ItemDiffCallback: (ParameterItem.SingleValueItem, ParameterItem.SingleValueItem) -> Boolean =
    { oldItem: ParameterItem.SingleValueItem, newItem: ParameterItem.SingleValueItem -> oldItem.id == newItem.id }
