/*
 * Binds the more_container layout, whose only tracked view is its root LinearLayout. Callers fill
 * the root with child views themselves.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ContainerBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attach set to false and adds the root itself only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.more_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ContainerBinding((LinearLayout) root);
    }
}
