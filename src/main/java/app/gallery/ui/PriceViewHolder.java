/*
 * Fills a two-text row from a PriceSummaryItem, and nests a factory type that passes its arguments
 * straight to TypedListViewHolderFactory.
 */
package app.gallery.ui;

import ui.binding2.RowTwoTextBinding;

import app.list.ListItem;
import app.list.TypedListViewHolderFactory;
import app.list.BindingViewHolder;

import app.photo.field.PriceSummaryItem;
import app.ui.text.CurrencyFormatter;

import pa.p_2;

public final class PriceViewHolder extends BindingViewHolder {
    @Override
    public final void bind(ListItem item) {
        // bind expects a PriceSummaryItem; any other ListItem throws ClassCastException.
        PriceSummaryItem data = (PriceSummaryItem) item;
        RowTwoTextBinding binding = (RowTwoTextBinding) this.binding;
        // description fills the format argument of the label string.
        binding.label.setText(itemView.getResources().getString(2131951819, data.description));
        // A non-null price is formatted by CurrencyFormatter; otherwise priceText is shown as
        // given.
        CharSequence valueText = data.price != null
                ? CurrencyFormatter.format(data.price)
                : data.priceText;
        binding.value.setText(valueText);
    }

    public static final class PriceViewHolderFactory extends TypedListViewHolderFactory<PriceSummaryItem> {
        public PriceViewHolderFactory(Class itemClass, p_2 createViewHolder, p_2 areItemsTheSame, p_2 areContentsTheSame, int viewType) {
            super(itemClass, createViewHolder, areItemsTheSame, areContentsTheSame, viewType);
        }
    }

    public PriceViewHolder(t2.a_2 binding) {
        super(binding);
    }
}
