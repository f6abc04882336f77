/*
 * A list view holder for FilterItem.ResetItem entries, plus a descriptor that registers this
 * holder class with PlaceholderFactory for a typed list adapter.
 */
package app.filters.adapter;

import android.view.ViewGroup;

import app.filters.listing.FilterItem;
import app.list.LayoutViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

import kotlin.jvm.functions.Function2;

public final class OfferItemHolder extends LayoutViewHolder {
    @Override
    public final void bind(ListItem listItem) {
        // The cast means a ListItem of any other type passed here throws ClassCastException.
        FilterItem.ResetItem resetItem = (FilterItem.ResetItem) listItem;
    }

    public static final class OfferItemDescriptor extends TypedListViewHolderFactory<FilterItem.ResetItem> {
        /**
         * Shared single instance; the two nulls and the 60 are passed unchanged to
         * TypedListViewHolderFactory.
         */
        public static final OfferItemDescriptor DESCRIPTOR = new OfferItemDescriptor(OfferItemHolder.class, PlaceholderFactory.INSTANCE, null, null, 60);

        public OfferItemDescriptor(Class cls, Function2 function2, Function2 function22, Function2 function23, int i) {
            super(cls, function2, function22, function23, i);
        }
    }

    public OfferItemHolder(ViewGroup viewGroup, int i) {
        super(viewGroup, i);
    }
}
