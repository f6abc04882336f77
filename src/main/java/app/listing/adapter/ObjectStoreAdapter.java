/*
 * View holder for a list's loading row, plus a singleton descriptor that registers the holder with
 * the typed holder factory. bind only casts the item to LoadingItem, so binding any other item
 * type throws ClassCastException.
 */
package app.listing.adapter;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;
import app.listing.items.ListItem.LoadingItem;

public final class ObjectStoreAdapter extends BindingViewHolder {
    public ObjectStoreAdapter(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }

    @Override
    public final void bind(ListItem item) {
        LoadingItem loadingItem = (LoadingItem) item;
    }

    public static final class ObjectStoreDescriptor extends TypedListViewHolderFactory<LoadingItem> {
        /**
         * Shared descriptor built from ItemViewFactory as the first function and null for the
         * other two; the trailing 60 is passed to the superclass unchanged.
         */
        public static final ObjectStoreDescriptor INSTANCE = new ObjectStoreDescriptor(
                ObjectStoreAdapter.class, ItemViewFactory.INSTANCE, null, null, 60);
        public ObjectStoreDescriptor(Class cls, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, int frm) {
            super(cls, function2, function22, function23, frm);
        }
    }
}
