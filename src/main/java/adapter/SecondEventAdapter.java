/*
 * Holds the view holder and factory for list rows showing a progress category item.
 * SecondEventBinder is typed to CategoryViewState.ProgressCategoryItem. Each SecondEventAdapter it
 * produces wraps a ViewBinding and receives ListItem values through bind.
 */
package adapter;

import categories.CategoryViewState;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

public final class SecondEventAdapter extends BindingViewHolder {
    public SecondEventAdapter(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }

    @Override // app.list.BindingViewHolder
    public final void bind(ListItem listItem) {
        // The cast enforces the row's item type. Any ListItem other than a ProgressCategoryItem
        // throws ClassCastException here.
        CategoryViewState.ProgressCategoryItem progressCategoryItem = (CategoryViewState.ProgressCategoryItem) listItem;
    }

    public static final class SecondEventBinder extends TypedListViewHolderFactory<CategoryViewState.ProgressCategoryItem> {
        public SecondEventBinder(Class cls, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, int i) {
            super(cls, function2, function22, function23, i);
        }

        public SecondEventBinder(Class cls, kotlin.jvm.functions.Function2 function2) {
            // The shorter constructor keeps only the class and first callback. It passes null for
            // the other two callbacks and 0 for the int.
            this(cls, function2, null, null, 0);
        }
    }
}
