/*
 * Binds one single-value form field. bind sets the digit limits, labels, error, unit, keyboard
 * action and hint from the item. It then attaches an InputTextWatcher that reports edits through
 * singleValueInputAction. The companion's mapFieldType converts a value type into the edit text's
 * input type, and the watcher also uses it to decide whether to strip whitespace.
 */
package app.listing.ui

import android.content.res.Resources
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.form.Parameter.ValueParameter.ValueType
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.pages.ParameterItem
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText
import ui.binding2.InputItemBinding
import pl.ixdavia.android.lokalnie.uisellform.R

class FormInputViewHolder(
    binding: InputItemBinding,
    val singleValueInputAction: (String, String, String, String?) -> Unit,
    val resources: Resources
) : BindingViewHolder<InputItemBinding>(binding) {

    /**
     * Holds the watcher for the bound item so it can be detached before a new one is attached.
     */
    private var textWatcher: TextWatcher? = null

    override fun bind(item: ListItem) {
        item as ParameterItem.SingleValueItem
        // Integer fields get the resource-defined integer digit limit and zero decimals. Decimal
        // fields also get the decimal digit limit. Text fields get an unbounded integer digit
        // count.
        if (item.type == ValueType.IntegerType) {
            binding.input.integerDigits = resources.getInteger(R.integer.max_integer_characters)
            binding.input.decimalPlaces = 0
        } else if (item.type is ValueType.NumberDecimalType) {
            binding.input.integerDigits = resources.getInteger(R.integer.max_integer_characters)
            binding.input.decimalPlaces = resources.getInteger(R.integer.max_decimal_characters)
        } else if (item.type == ValueType.TextType) {
            binding.input.integerDigits = Int.MAX_VALUE
        }
        binding.title.text = item.title
        binding.error.text = item.validationError
        // The error line is hidden for null, empty or whitespace-only messages.
        binding.error.visibility = if (item.validationError.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.unit.suffixText = item.unit
        binding.input.setFieldType(item.type.mapFieldType())
        // NEXT moves to the following input when one exists; otherwise the keyboard offers DONE.
        binding.input.imeOptions = if (item.nextIsInput) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
        binding.input.setTextUnintrusively(item.currentValue)
        binding.input.hint = if (item.required) resources.getString(R.string.required_field_hint) else ""
        // The watcher is swapped only while the input is unfocused, so a field being edited keeps
        // its current watcher. Removing the old watcher first stops a recycled view from reporting
        // edits for more than one item.
        if (!binding.input.hasFocus()) {
            textWatcher?.let { binding.input.removeTextChangedListener(it) }
            textWatcher = InputTextWatcher(this, item).also { binding.input.addTextChangedListener(it) }
        }
    }

    companion object {
        /**
         * This when has no else branch and covers every value type. A decimal type passes its
         * floatPrecision into the input type.
         */
        fun ValueType.mapFieldType(): FormInputEditText.InputType = when (this) {
            is ValueType.NumberDecimalType -> FormInputEditText.InputType.DecimalType(precision = floatPrecision)
            ValueType.IntegerType -> FormInputEditText.InputType.NumericType
            ValueType.TextType -> FormInputEditText.InputType.PasswordType
        }
    }

    class FormInputAdapterDelegate(
        itemClass: Class<*>,
        viewHolderFactory: (LayoutInflater, ViewGroup) -> BindingViewHolder<*>,
        areItemsTheSame: (ParameterItem.SingleValueItem, ParameterItem.SingleValueItem) -> Boolean,
        areContentsTheSame: ((ParameterItem.SingleValueItem, ParameterItem.SingleValueItem) -> Boolean)?,
        flags: Int = 0
    ) : TypedListViewHolderFactory<ParameterItem.SingleValueItem>(
        itemClass,
        viewHolderFactory,
        areItemsTheSame,
        areContentsTheSame,
        flags
    )
}
