/*
 * Treats two single-value items as unchanged only when the items compare equal by equals.
 */
package app.listing.ui

import app.pages.ParameterItem

val ObjectDiffCallback: (ParameterItem.SingleValueItem, ParameterItem.SingleValueItem) -> Boolean =
    { oldItem: ParameterItem.SingleValueItem, newItem: ParameterItem.SingleValueItem -> oldItem == newItem }
