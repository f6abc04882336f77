/*
 * A list view holder for FilterItem.ApplyItem entries, plus a descriptor that registers this
 * holder class with SecondPlaceholderFactory for a typed list adapter.
 */
package app.filters.adapter;

import android.view.ViewGroup;

import app.filters.listing.FilterItem;
import app.list.LayoutViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

import kotlin.jvm.functions.Function2;

public final class CategoryItemHolder extends LayoutViewHolder {
    @Override
    public final void bind(ListItem listItem) {
        // The cast means a ListItem of any other type passed here throws ClassCastException.
        FilterItem.ApplyItem applyItem = (FilterItem.ApplyItem) listItem;
    }

    public static final class CategoryItemDescriptor extends TypedListViewHolderFactory<FilterItem.ApplyItem> {
        /**
         * Shared single instance; the trailing 60 and the two nulls are passed unchanged to
         * TypedListViewHolderFactory.
         */
        public static final CategoryItemDescriptor DESCRIPTOR = new CategoryItemDescriptor(CategoryItemHolder.class, SecondPlaceholderFactory.INSTANCE, null, null, 60);

        public CategoryItemDescriptor(Class cls, Function2 function2, Function2 function22, Function2 function23, int i) {
            super(cls, function2, function22, function23, i);
        }
    }

    public CategoryItemHolder(ViewGroup viewGroup, int i) {
        super(viewGroup, i);
    }
}
