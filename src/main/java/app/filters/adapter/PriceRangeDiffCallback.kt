/*
 * Treats two price range items as having the same content when typed values, validity flags, error
 * type and bounds all match; the focus flag is not compared.
 */
package app.filters.adapter

import app.filters.listing.FilterItem.PriceRangeItem

val PriceRangeDiffCallback: (
    oldItem: PriceRangeItem,
    newItem: PriceRangeItem
) -> Boolean = { o: PriceRangeItem, n: PriceRangeItem ->
    o.currentFromValue == n.currentFromValue &&
        o.currentToValue == n.currentToValue &&
        o.inputErrorType == n.inputErrorType &&
        o.isFromInputValid == n.isFromInputValid &&
        o.isToInputValid == n.isToInputValid &&
        o.minValue == n.minValue &&
        o.maxValue == n.maxValue
}
