/*
 * Counts two range items as having equal contents only when id, title, type, unit, both current
 * values, nextIsInput, validation, error type and both validity flags all match. These cover the
 * values RangeInputViewHolder binds, so a difference in any one of them counts as changed content.
 */
package app.filters.adapter

import app.filters.listing.FilterItem2.RangeItem

object RangeItemContentsComparator : (RangeItem, RangeItem) -> Boolean {
    override fun invoke(oldItem: RangeItem, newItem: RangeItem): Boolean = with(oldItem) {
        id == newItem.id &&
            title == newItem.title &&
            type == newItem.type &&
            valueUnit == newItem.valueUnit &&
            currentFromValue == newItem.currentFromValue &&
            currentToValue == newItem.currentToValue &&
            nextIsInput == newItem.nextIsInput &&
            validation == newItem.validation &&
            inputErrorType == newItem.inputErrorType &&
            isFromInputValid == newItem.isFromInputValid &&
            isToInputValid == newItem.isToInputValid
    }
}
