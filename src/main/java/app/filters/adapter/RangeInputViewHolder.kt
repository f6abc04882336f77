/*
 * Binds a range filter item to a pair of from and to text fields, with unit suffixes, error states
 * and an error message, and reports each edit as a RangeItemData through onChangeRangeInputValue.
 * Every bind detaches the previous text watchers, writes the item's values into the fields, and
 * then attaches new FromFieldWatcher and ToFieldWatcher instances made for the new item. The
 * watchers are kept in fields so the next bind can remove them. The watchers reach emitRangeValue
 * through the companion's static wrapper.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.filters.listing.FilterItem2.RangeItem
import app.filters.listing.RangeItemData
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.offer.Attribute.Range.FloatPrecision
import app.offer.Attribute.Range.FloatPrecision.Default
import app.offer.Attribute.Range.FloatPrecision.NumberDecimal
import app.filters.data.Decimals
import app.ui.text.setErrorState
import app.viewbinding.FilterInputBinding
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText.InputType.DecimalType
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText.InputType.NumericType
import validation.getRangeErrorMessage

class RangeInputViewHolder(
    binding: FilterInputBinding,
    val onChangeRangeInputValue: (RangeItemData) -> Unit
) : BindingViewHolder<FilterInputBinding>(binding) {

    /**
     * Watchers attached by the last bind; both are null before the first bind.
     */
    private var fromWatcher: FromFieldWatcher? = null
    private var toWatcher: ToFieldWatcher? = null

    override fun bind(item: ListItem): Unit = with(binding as FilterInputBinding) {
        val range = item as RangeItem
        // Removing the old watchers before writing the fields means the values written below
        // cannot reach the previously bound item's watchers.
        rangeFrom.removeTextChangedListener(fromWatcher)
        rangeTo.removeTextChangedListener(toWatcher)

        title.text = range.title

        val fromValue = range.currentFromValue
        val isFromInputValid = range.isFromInputValid
        rangeFromLayout.setErrorState(fromValue, isFromInputValid)
        rangeFromLayout.suffixText = range.valueUnit
        val toValue = range.currentToValue
        val isToInputValid = range.isToInputValid
        rangeToLayout.setErrorState(toValue, isToInputValid)
        rangeToLayout.suffixText = range.valueUnit

        rangeFrom.bindRangeInput(fromValue, range.type)
        FromFieldWatcher(this@RangeInputViewHolder, range, this).let {
            rangeFrom.addTextChangedListener(it)
            fromWatcher = it
        }
        rangeTo.bindRangeInput(toValue, range.type)
        // Example: nextIsInput true gives the keyboard a Next action, and any other value gives
        // Done.
        rangeTo.imeOptions = when (range.nextIsInput) {
            true -> EditorInfo.IME_ACTION_NEXT
            else -> EditorInfo.IME_ACTION_DONE
        }
        ToFieldWatcher(this@RangeInputViewHolder, range, this).let {
            rangeTo.addTextChangedListener(it)
            toWatcher = it
        }

        // The message is replaced only when an error type exists; missing validation bounds fall
        // back to Decimals.MIN_VALUE and MAX_VALUE.
        val rangeErrorType = range.inputErrorType
        when {
            rangeErrorType != null -> {
                errorText.text = getRangeErrorMessage(
                    type = rangeErrorType,
                    minValue = range.validation?.minimumValue ?: Decimals.MIN_VALUE,
                    maxValue = range.validation?.maximumValue ?: Decimals.MAX_VALUE,
                    resources = itemView.resources,
                    rangeName = range.valueUnit
                )
            }
        }

        // Visibility depends only on the two validity flags, not on inputErrorType. Example: a
        // valid from and an invalid to give false, so errorText is shown.
        val isRangeValid = isFromInputValid && isToInputValid
        errorText.visibility = if (isRangeValid) View.GONE else View.VISIBLE
    }

    /**
     * Combines the item's id, title and validation bounds with the typed texts. Null texts become
     * empty strings while missing bounds stay null. Example: fromValue null and toValue "10" give
     * from "" and to "10".
     */
    fun emitRangeValue(rangeItem: RangeItem, fromValue: String?, toValue: String?) {
        onChangeRangeInputValue(
            RangeItemData(
                id = rangeItem.id,
                title = rangeItem.title,
                from = fromValue.orEmpty(),
                to = toValue.orEmpty(),
                minValue = rangeItem.validation?.minimumValue,
                maxValue = rangeItem.validation?.maximumValue
            )
        )
    }

    /**
     * Writes the value through setTextUnintrusively, then picks the field type: Default precision
     * gives NumericType, and NumberDecimal gives DecimalType with that item's floatPrecision.
     */
    fun FormInputEditText.bindRangeInput(value: String?, type: FloatPrecision) {
        setTextUnintrusively(value)

        setFieldType(when (type) {
            Default -> NumericType
            is NumberDecimal -> DecimalType(precision = type.floatPrecision)
        })
    }

    /**
     * Passes its arguments straight to TypedListViewHolderFactory, adding a trailing 0.
     */
    class RangeInputViewHolderFactory(
        modelType: Class<RangeInputViewHolder>,
        viewBinderTemplate: (LayoutInflater, ViewGroup) -> RangeInputViewHolder,
        sameIdComparator: ((RangeItem, RangeItem) -> Boolean)?,
        sameContentsComparator: ((RangeItem, RangeItem) -> Boolean)?,
    ) : TypedListViewHolderFactory<RangeItem>(
        modelType,
        viewBinderTemplate,
        sameIdComparator,
        sameContentsComparator,
        0
    )

    /**
     * Forwards unchanged to the instance emitRangeValue of the given holder.
     */
    companion object {
        // The watchers' form (FromFieldWatcher, ToFieldWatcher).
        @JvmStatic
        fun emitRangeValue(holder: RangeInputViewHolder, rangeItem: RangeItem, fromValue: String?, toValue: String?) =
            holder.emitRangeValue(rangeItem, fromValue, toValue)
    }
}
