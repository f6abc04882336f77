/*
 * Wraps an existing View as a ViewBinding that reports that view as its root.
 */
package app.view.holder;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    public final View root;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return root;
    }

    public RootViewBinding(View view) {
        root = view;
    }
}
