/*
 * A list view holder for FilterItem.ClearAllItem entries, plus a descriptor that registers this
 * holder class with LoadingFactory for a typed list adapter.
 */
package app.filters.adapter;

import android.view.ViewGroup;

import app.filters.listing.FilterItem;
import app.list.LayoutViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

import kotlin.jvm.functions.Function2;

public final class SellerItemHolder extends LayoutViewHolder {
    @Override
    public final void bind(ListItem listItem) {
        // The cast means a ListItem of any other type passed here throws ClassCastException.
        FilterItem.ClearAllItem clearAllItem = (FilterItem.ClearAllItem) listItem;
    }

    public static final class SellerItemDescriptor extends TypedListViewHolderFactory<FilterItem.ClearAllItem> {
        /**
         * Shared single instance; the two nulls and the 60 are passed unchanged to
         * TypedListViewHolderFactory.
         */
        public static final SellerItemDescriptor DESCRIPTOR = new SellerItemDescriptor(SellerItemHolder.class, LoadingFactory.INSTANCE, null, null, 60);

        public SellerItemDescriptor(Class cls, Function2 function2, Function2 function22, Function2 function23, int i) {
            super(cls, function2, function22, function23, i);
        }
    }

    public SellerItemHolder(ViewGroup viewGroup, int i) {
        super(viewGroup, i);
    }
}
