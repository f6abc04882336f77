/*
 * Watches the upper price field and, after each edit, reports the whole range to the view holder's
 * onChangePriceRange callback.
 */
package app.filters.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.filters.listing.FilterItem;
import app.viewbinding.PriceRangeFilterBinding;

public final class MaxPriceWatcher implements TextWatcher {
    public final PriceRangeFilterBinding binding;
    public final PriceRangeViewHolder presenter;
    public final FilterItem.PriceRangeItem state;

    public MaxPriceWatcher(PriceRangeFilterBinding priceRangeBinding, PriceRangeViewHolder priceRangeViewHolder, FilterItem.PriceRangeItem priceRangeItem) {
        this.presenter = priceRangeViewHolder;
        this.binding = priceRangeBinding;
        this.state = priceRangeItem;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The argument order is lower text, upper text, then the item's min and max limits. The
        // edited text goes second because this watcher is attached to the upper field, and the
        // lower field's text is read fresh from the binding.
        this.presenter.onChangePriceRange.invoke(String.valueOf(this.binding.rangeFromInput.getText()), String.valueOf(editable), this.state.getMinValue(), this.state.getMaxValue());
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
