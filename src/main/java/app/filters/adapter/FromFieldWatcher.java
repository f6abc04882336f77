/*
 * Watches the lower-bound field of a range filter. After each edit it pairs the new text with the
 * upper field's current text and passes both, with the RangeItem, to
 * RangeInputViewHolder.emitRangeValue. The other two TextWatcher callbacks do nothing.
 */
package app.filters.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import app.filters.listing.FilterItem2;
import app.viewbinding.FilterInputBinding;

public final class FromFieldWatcher implements TextWatcher {
    public final FilterInputBinding binding;
    public final RangeInputViewHolder owner;
    public final FilterItem2.RangeItem filterState;

    public FromFieldWatcher(RangeInputViewHolder rangeInputViewHolder, FilterItem2.RangeItem rangeItem, FilterInputBinding filterInputBinding) {
        this.owner = rangeInputViewHolder;
        this.filterState = rangeItem;
        this.binding = filterInputBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String string = String.valueOf(editable);
        RangeInputViewHolder rangeInputViewHolder = this.owner;
        FilterItem2.RangeItem rangeItem = this.filterState;
        // The upper bound is read from the view on every edit, so the emitted pair matches both
        // fields as currently shown.
        String string2 = String.valueOf(this.binding.rangeTo.getText());
        RangeInputViewHolder.emitRangeValue(rangeInputViewHolder, rangeItem, string, string2);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
