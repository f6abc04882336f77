/*
 * Holds the view holder and factory for list rows showing a loading category item.
 * FirstEventBinder is typed to CategoryViewState.LoadingCategoryItem. Each FirstEventAdapter it
 * produces wraps a ViewBinding and receives ListItem values through bind.
 */
package adapter;

import categories.CategoryViewState;

import app.list.BindingViewHolder;
import app.list.ListItem;
import app.list.TypedListViewHolderFactory;

public final class FirstEventAdapter extends BindingViewHolder {
    public FirstEventAdapter(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }

    @Override // app.list.BindingViewHolder
    public final void bind(ListItem listItem) {
        // The cast enforces the row's item type. A ListItem that is not a LoadingCategoryItem
        // throws ClassCastException here.
        CategoryViewState.LoadingCategoryItem loadingCategoryItem = (CategoryViewState.LoadingCategoryItem) listItem;
    }

    public static final class FirstEventBinder extends TypedListViewHolderFactory<CategoryViewState.LoadingCategoryItem> {
        public FirstEventBinder(Class cls, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, int i) {
            super(cls, function2, function22, function23, i);
        }

        public FirstEventBinder(Class cls, kotlin.jvm.functions.Function2 function2) {
            // The two-argument form passes only the class and first callback. It fills the other
            // two callbacks with null and the int with 0.
            this(cls, function2, null, null, 0);
        }
    }
}
