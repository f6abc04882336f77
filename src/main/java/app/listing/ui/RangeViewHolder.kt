/*
 * Binds a range parameter row with "from" and "to" fields and validates values for it. bind copies
 * title, error, unit, current values, input type, digit limits and hints from the item into the
 * views. It then attaches a RangeTextWatcher to each field that is not focused. validateRange
 * checks a pair of values against the item's limits and reports id, title, values and any error
 * through rangeInputAction.
 */
package app.listing.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.form.Parameter.ValueParameter.Validation
import app.form.Parameter.ValueParameter.ValueType
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.pages.ParameterItem
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText
import ui.binding2.RangeItemBinding
import pl.ixdavia.android.lokalnie.uisellform.R

class RangeViewHolder(
    binding: RangeItemBinding,
    private val rangeInputAction: (String, String, Pair<String, String>, String?) -> Unit,
    private val resources: Resources
) : BindingViewHolder<RangeItemBinding>(binding) {

    /**
     * Each field has one watcher, kept so it can be detached before a new one is attached on
     * rebind.
     */
    private var fromWatcher: RangeTextWatcher? = null
    private var toWatcher: RangeTextWatcher? = null

    /**
     * Sets digit limits on a field by value type. Integers get the configured integer-digit limit
     * and no decimals, decimals get both configured limits, and text gets an unbounded
     * integer-digit count.
     */
    private fun ValueType.applyRangeLimits(
        text: FormInputEditText,
    ) {
        when (this) {
            ValueType.IntegerType -> {
                text.integerDigits = resources.getInteger(R.integer.numeric_field_integer_digit_limit)
                text.decimalPlaces = 0
            }

            is ValueType.NumberDecimalType -> {
                text.integerDigits = resources.getInteger(R.integer.numeric_field_integer_digit_limit)
                text.decimalPlaces = resources.getInteger(R.integer.numeric_field_decimal_digit_limit)
            }

            ValueType.TextType -> {
                text.integerDigits = Int.MAX_VALUE
            }
        }
    }

    override fun bind(item: ListItem) {
        val item = item as ParameterItem.RangeItem
        val rangeFrom = binding.rangeFrom
        val rangeTo = binding.rangeTo
        val title = item.title
        val type = item.type

        binding.rangeFrom.apply {
            type.applyRangeLimits(
                text = this
            )
        }
        binding.rangeTo.apply {
            type.applyRangeLimits(
                text = this
            )
        }

        binding.title.text = title
        binding.error.apply {
            text = item.validationError
            // The error line is hidden when the item's error text is null, empty or only
            // whitespace.
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        rangeFrom.let {
            it.setTextUnintrusively(item.currentFromValue)
            it.setFieldType(type.toFieldType())
            it.hint = if (item.required) resources.getString(R.string.providedOffer_required) else ""
        }
        binding.rangeFromLayout.suffixText = item.unit

        rangeTo.let {
            it.setTextUnintrusively(item.currentToValue)
            it.setFieldType(type.toFieldType())
            // Only the "to" field gets an IME action: next when another input follows, done
            // otherwise.
            it.imeOptions = if (item.nextIsInput) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
            it.hint = if (item.required) resources.getString(R.string.providedOffer_required) else ""
        }
        binding.rangeToLayout.suffixText = item.unit

        // A focused field keeps its current watcher, so it is not swapped while the user is
        // editing. Otherwise the old watcher is removed first, so each field has at most one
        // attached.
        if (!rangeFrom.hasFocus()) {
            fromWatcher?.let { rangeFrom.removeTextChangedListener(it) }
            fromWatcher = RangeTextWatcher(this, item).also { rangeFrom.addTextChangedListener(it) }
        }
        if (!rangeTo.hasFocus()) {
            toWatcher?.let { rangeTo.removeTextChangedListener(it) }
            toWatcher = RangeTextWatcher(this, item).also { rangeTo.addTextChangedListener(it) }
        }
    }

    /**
     * Computes at most one error message and always calls rangeInputAction, even when the error is
     * null, so the caller receives the values either way. The minimum is checked against the from
     * value and the maximum against the to value. A minimum error wins, and the maximum is checked
     * only when there is none.
     */
    fun validateRange(
        item: ParameterItem.RangeItem,
        values: Pair<String, String>,
    ) {
        val key = item.id
        val validation = item.validation

        val error = when (validation) {
            // Without validation rules the values are reported with no error.
            null -> null
            else -> {
                val type = item.type
                val fromValue = values.first
                val toValue = values.second
                val minValue = validation.minimumValue
                val maxValue = validation.maximumValue
                val minimumValueInsufficientErrorMessage = validation.minimumValueInsufficientErrorMessage
                val maximumValueExceededErrorMessage = validation.maximumValueExceededErrorMessage

                when (type) {
                    ValueType.TextType -> {
                        // Text limits apply to the length; empty values are not checked
                        val minimumError = minimumValueInsufficientErrorMessage.takeIf {
                            // For example, minimum 3 and from "ab" gives the minimum message,
                            // since length 2 < 3.
                            minValue != null && fromValue.isNotEmpty() && fromValue.length < minValue.toDouble()
                        }
                        minimumError ?: maximumValueExceededErrorMessage.takeIf {
                            maxValue != null && toValue.isNotEmpty() && toValue.length > maxValue.toDouble()
                        }
                    }

                    ValueType.IntegerType, is ValueType.NumberDecimalType -> {
                        // When parsing yields null, that bound reports no error. For example, with
                        // minimum 10 and maximum 100, from "5" gives the minimum message, while
                        // from "20" and to "150" gives the maximum message.
                        val fromFloat = Validation.parseLocalizedFloat(fromValue)
                        val minimumError = fromFloat?.takeIf { minValue?.let { value -> it < value.toDouble() } ?: false }?.let { return@let minimumValueInsufficientErrorMessage }

                        if (minimumError != null) {
                            minimumError
                        } else {
                            when (val toFloat = Validation.parseLocalizedFloat(toValue)) {
                                null -> null
                                else -> toFloat.takeIf { maxValue?.let { value -> it > value.toDouble() } ?: false }?.let { maximumValueExceededErrorMessage }
                            }
                        }
                    }
                }
            }
        }

        rangeInputAction(
            key,
            item.title,
            values,
            error
        )
    }

    class RangeDelegate(
        itemClass: Class<*>,
        viewHolderFactory: (LayoutInflater, ViewGroup) -> BindingViewHolder<*>,
        areItemsTheSame: (ParameterItem.RangeItem, ParameterItem.RangeItem) -> Boolean,
        areContentsTheSame: (ParameterItem.RangeItem, ParameterItem.RangeItem) -> Boolean,
    ) : TypedListViewHolderFactory<ParameterItem.RangeItem>(
        itemClass,
        viewHolderFactory,
        areItemsTheSame,
        areContentsTheSame,
        0,
    )

    companion object {
        /**
         * Maps the value type to the field's input type: text to PasswordType, integers to
         * NumericType and decimals to DecimalType with the type's float precision.
         */
        private fun ValueType.toFieldType(): FormInputEditText.InputType = when (this) {
            ValueType.TextType -> FormInputEditText.InputType.PasswordType
            ValueType.IntegerType -> FormInputEditText.InputType.NumericType
            is ValueType.NumberDecimalType -> FormInputEditText.InputType.DecimalType(
                precision = this.floatPrecision
            )
        }
    }
}
