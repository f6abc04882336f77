/*
 * Watches the lower price field and, after each edit, reports the whole range to the view holder's
 * onChangePriceRange callback.
 */
package app.filters.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.filters.listing.FilterItem;
import app.viewbinding.PriceRangeFilterBinding;

public final class MinPriceWatcher implements TextWatcher {
    public final PriceRangeFilterBinding binding;
    public final PriceRangeViewHolder presenter;
    public final FilterItem.PriceRangeItem state;

    public MinPriceWatcher(PriceRangeFilterBinding priceRangeBinding, PriceRangeViewHolder priceRangeViewHolder, FilterItem.PriceRangeItem priceRangeItem) {
        this.presenter = priceRangeViewHolder;
        this.binding = priceRangeBinding;
        this.state = priceRangeItem;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The argument order is lower text, upper text, then the item's min and max limits. The
        // edited text goes first because this watcher is attached to the lower field, and the
        // upper field's text is read fresh from the binding.
        this.presenter.onChangePriceRange.invoke(String.valueOf(editable), String.valueOf(this.binding.rangeToInput.getText()), this.state.getMinValue(), this.state.getMaxValue());
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
