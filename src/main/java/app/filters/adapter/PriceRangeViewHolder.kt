/*
 * Binds a price range filter row: two text inputs with error states, a reset button, an optional
 * keyboard focus request and an error message. Each bind detaches the previous text watchers
 * before writing text into the inputs, then installs new watchers built for the new item. The
 * watchers and the reset listener all report through this holder's onChangePriceRange, and
 * consumeFocus lets the owner clear the focus request once it has been handled.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.filters.listing.FilterItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.text.setErrorState
import app.viewbinding.PriceRangeFilterBinding
import java.math.BigDecimal
import pl.ixdavia.android.lokalnie.R
import validation.getRangeErrorMessage

internal class PriceRangeViewHolder(
    binding: PriceRangeFilterBinding,
    @JvmField val onChangePriceRange: (String, String, BigDecimal, BigDecimal) -> Unit,
    private val consumeFocus: () -> Unit
) : BindingViewHolder<PriceRangeFilterBinding>(binding) {

    /**
     * Kept so the next bind can detach them; both stay null until the first bind.
     */
    private var fromTextWatcher: MinPriceWatcher? = null
    private var toTextWatcher: MaxPriceWatcher? = null

    override fun bind(item: ListItem) {
        val priceItem = item as FilterItem.PriceRangeItem

        // Temporarily disable watchers while the inputs are updated.
        binding.rangeFromInput.removeTextChangedListener(fromTextWatcher)
        // Without this removal, the text set below would reach the old watchers, which still hold
        // the previous item.
        binding.rangeToInput.removeTextChangedListener(toTextWatcher)

        with(binding) {
            title.text = itemView.resources.getText(R.string.filters_price)

            rangeFromLayout.setErrorState(
                priceItem.currentFromValue,
                priceItem.isFromInputValid
            )
            rangeToLayout.setErrorState(priceItem.currentToValue, priceItem.isToInputValid)
            rangeFromInput.setTextUnintrusively(priceItem.currentFromValue)
            // The watcher is added only after the text is set, so writing the bound value into the
            // input is not reported as a user change.
            MinPriceWatcher(this, this@PriceRangeViewHolder, priceItem)
                .also { rangeFromInput.addTextChangedListener(it) }
                .also { fromTextWatcher = it }
            rangeToInput.setTextUnintrusively(priceItem.currentToValue)
            MaxPriceWatcher(this, this@PriceRangeViewHolder, priceItem)
                .also { rangeToInput.addTextChangedListener(it) }
                .also { toTextWatcher = it }

            resetButton.apply {
                // Enabled when either input holds text. It is read after the item's values were
                // written above, so it reflects the new item.
                isEnabled =
                    !rangeToInput.text.isNullOrEmpty() || !rangeFromInput.text.isNullOrEmpty()
                setOnClickListener(PriceRangeResetListener(this@with, this@PriceRangeViewHolder, priceItem))
            }
            // The focus request is acted on once: after focusing and opening the keyboard,
            // consumeFocus is called at once so the owner can clear the request.
            if (priceItem.setFocus) {
                rangeFromInput.requestFocus()
                pl.ixdavia.android.lokalnie.location.presentation.search.showKeyboard(rangeFromInput)
                consumeFocus()
            }

            val error = priceItem.inputErrorType
            errorMessage.apply {
                error?.let {
                    text = error.getRangeErrorMessage(
                        numberFormat = polishNumberFormat,
                        min = priceItem.minValue,
                        max = priceItem.maxValue,
                        resources = itemView.resources,
                        currencyCode = itemView.resources.getString(R.string.currency_zl)
                    )
                }
                // Shown only when an error type is present. With no error the previous message
                // text is not cleared, only hidden.
                visibility = error?.let { View.VISIBLE } ?: View.GONE
            }
        }
    }

    /**
     * Pairs this holder class with its inflater and its match functions for the typed list
     * adapter.
     */
    class PriceRangeAdapterDelegate(
        viewHolderClass: Class<PriceRangeViewHolder>,
        inflaterFunction: (LayoutInflater, ViewGroup) -> PriceRangeViewHolder,
        itemsMatch: (FilterItem.PriceRangeItem, FilterItem.PriceRangeItem) -> Boolean,
        contentsMatch: (FilterItem.PriceRangeItem, FilterItem.PriceRangeItem) -> Boolean,
    ) : TypedListViewHolderFactory<FilterItem.PriceRangeItem>(
        viewHolderClass,
        inflaterFunction,
        itemsMatch,
        contentsMatch
    )
}
