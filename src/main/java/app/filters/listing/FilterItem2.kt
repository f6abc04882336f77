/*
 * Models the two kinds of filter rows: a multi-choice row with its options and chosen values, and
 * a numeric range row with typed bounds and their validation state.
 */
package app.filters.listing

import app.list.ListItem
import app.offer.Attribute
import pl.ixdavia.android.lokalnie.filters.presentation.validation.RangeNumericErrorType

sealed class FilterItem2 : ListItem {
    data class SelectableItem(
        val id: String,
        val title: String,
        val items: List<Attribute.Selectable.Item>,
        val selectedData: List<String>,
    ): FilterItem2()
    /**
     * Bounds stay as strings; the validity flags and optional error type describe the user's
     * current input.
     */
    data class RangeItem(
        val id: String,
        val title: String,
        val type: Attribute.Range.FloatPrecision,
        val floatPrecision: Int?,
        val valueUnit: String?,
        val currentFromValue: String,
        val currentToValue: String,
        val nextIsInput: Boolean,
        val validation: Attribute.Range.Validation?,
        val isFromInputValid: Boolean,
        val isToInputValid: Boolean,
        val inputErrorType : RangeNumericErrorType?
    ) : FilterItem2()
}
