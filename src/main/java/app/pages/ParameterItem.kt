/*
 * List rows for parameter inputs: a single value, a selectable choice, or a from–to range. Value
 * rows also carry the value type, optional validation rules and whether the next row is an input.
 */
package app.pages

import app.form.Parameter
import app.list.ListItem

sealed class ParameterItem : ListItem {

    data class SingleValueItem(
            val id: String,
            val title: String,
            val type: Parameter.ValueParameter.ValueType,
            val unit: String?,
            val currentValue: String,
            val nextIsInput: Boolean,
            val required: Boolean,
            val validationError: String?,
            val validation: Parameter.ValueParameter.Validation?
    ) : ParameterItem()

    data class SelectableItem(
            val id: String,
            val name: String,
            val unit: String?,
            val required: Boolean,
            val selectedData: String?,
            val validationError: String?
    ) : ParameterItem()

    data class RangeItem(
            val id: String,
            val title: String,
            val type: Parameter.ValueParameter.ValueType,
            val unit: String?,
            val currentFromValue: String,
            val currentToValue: String,
            val nextIsInput: Boolean,
            val required: Boolean,
            val validationError: String?,
            val validation: Parameter.ValueParameter.Validation?
    ) : ParameterItem()

}
