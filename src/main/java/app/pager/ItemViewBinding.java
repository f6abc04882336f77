/*
 * Wraps one already-inflated View as a ViewBinding whose root is that same view, with no child
 * lookups.
 */
package app.pager;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemViewBinding implements ViewBinding {
    public final View root;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }

    public ItemViewBinding(View view) {
        root = view;
    }
}
