/*
 * Validates and reports edits to one form parameter. On each change made while the field is
 * focused, it works out the value to submit and checks the typed text against the item's
 * validation limits. It then passes the id, title, value and any error message to
 * singleValueInputAction. FormInputViewHolder creates one watcher per bound item and replaces it
 * when rebinding an unfocused field.
 */
package app.listing.ui

import android.text.Editable
import android.text.TextWatcher
import app.form.Parameter.ValueParameter.Validation
import app.form.Parameter.ValueParameter.ValueType
import app.listing.ui.FormInputViewHolder.Companion.mapFieldType
import app.pages.ParameterItem
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText
import java.util.regex.Pattern

class InputTextWatcher(
    private val viewHolder: FormInputViewHolder,
    private val item: ParameterItem.SingleValueItem
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used in this watcher
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not used in this watcher
    }

    override fun afterTextChanged(editable: Editable?) {
        // Text set by code while the field is unfocused, such as during bind, is not reported.
        if (viewHolder.binding.input.hasFocus()) {
            val newValue = editable.toString()
            val id = item.id
            val type = item.type
            val fieldType = type.mapFieldType()
            // Numeric fields are submitted without whitespace; validation still runs on the typed text
            val submittedValue = if (fieldType is FormInputEditText.InputType.NumericType || fieldType is FormInputEditText.InputType.DecimalType) {
                // For example, "1 250" is submitted as "1250".
                Pattern.compile("\\s").matcher(newValue).replaceAll("")
            } else {
                newValue
            }
            // Stays null when the item has no validation, so the value is reported with no error.
            var errorMessage: String? = null
            item.validation?.let { validation ->
                val maximumValueExceededErrorMessage = validation.maximumValueExceededErrorMessage
                val maximumValue = validation.maximumValue
                val minimumValueInsufficientErrorMessage = validation.minimumValueInsufficientErrorMessage
                val minimumValue = validation.minimumValue
                when (type) {
                    // Text limits apply to character count. With minimumValue 3, "ab" has length 2
                    // and gets the minimum message. Empty optional text reports no error.
                    ValueType.TextType -> when {
                        newValue.isEmpty() && validation.isRequired -> {
                            errorMessage = validation.requiredValueErrorMessage
                        }
                        newValue.isNotEmpty() -> {
                            errorMessage = when {
                                // The minimum is checked first, so when both limits fail only the
                                // minimum message is reported.
                                minimumValue != null && newValue.length.toLong() < minimumValue -> minimumValueInsufficientErrorMessage
                                maximumValue != null && newValue.length.toLong() > maximumValue -> maximumValueExceededErrorMessage
                                else -> null
                            }
                        }
                    }
                    ValueType.IntegerType, is ValueType.NumberDecimalType -> {
                        // When parseLocalizedFloat returns null the error stays null, and numeric
                        // fields have no required-value check.
                        Validation.parseLocalizedFloat(newValue)?.let { float ->
                            errorMessage = when {
                                minimumValue != null && float < minimumValue -> minimumValueInsufficientErrorMessage
                                maximumValue != null && float > maximumValue -> maximumValueExceededErrorMessage
                                else -> null
                            }
                        }
                    }
                }
            }
            // This call also happens when there is no error, so callers receive null and can clear
            // an earlier message.
            viewHolder.singleValueInputAction(id, item.title, submittedValue, errorMessage)
        }
    }
}
