/*
 * Treats two range items as having the same contents when id, title, type, unit, next-field flag,
 * validation and validation error all match. Items that differ only in their current from/to
 * values count as unchanged.
 */
package app.listing.ui

import app.pages.ParameterItem

val RangeContentDiffCallback: (ParameterItem.RangeItem, ParameterItem.RangeItem) -> Boolean =
    { oldItem: ParameterItem.RangeItem, newItem: ParameterItem.RangeItem ->
        oldItem.id == newItem.id
            && oldItem.title == newItem.title
            && oldItem.type == newItem.type
            && oldItem.unit == newItem.unit
            && oldItem.nextIsInput == newItem.nextIsInput
            && oldItem.validation == newItem.validation
            && oldItem.validationError == newItem.validationError
    }
