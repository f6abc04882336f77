/*
 * Holds the view holder and factory for list rows showing an error category item. ThirdEventBinder
 * is typed to CategoryViewState.ErrorCategoryItem. Each ThirdEventAdapter it produces wraps a
 * ViewBinding and receives ListItem values through bind.
 */
package adapter;

import categories.CategoryViewState;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

public final class ThirdEventAdapter extends BindingViewHolder {
    public ThirdEventAdapter(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }

    @Override // app.list.BindingViewHolder
    public final void bind(ListItem listItem) {
        // The cast enforces the row's item type. A ListItem that is not an ErrorCategoryItem
        // throws ClassCastException here.
        CategoryViewState.ErrorCategoryItem errorCategoryItem = (CategoryViewState.ErrorCategoryItem) listItem;
    }

    public static final class ThirdEventBinder extends TypedListViewHolderFactory<CategoryViewState.ErrorCategoryItem> {
        public ThirdEventBinder(Class cls, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, int i) {
            super(cls, function2, function22, function23, i);
        }

        public ThirdEventBinder(Class cls, kotlin.jvm.functions.Function2 function2) {
            // The shorter constructor keeps the class and first callback. It passes null for the
            // remaining two callbacks and 0 for the int.
            this(cls, function2, null, null, 0);
        }
    }
}
