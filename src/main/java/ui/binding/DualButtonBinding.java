/*
 * Binds the more_logout layout, whose root view is a ProgressButton.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton;

import androidx.viewbinding.ViewBinding;

public final class DualButtonBinding implements ViewBinding {
    public final ProgressButton secondaryButton;
    public final ProgressButton rootView;

    public DualButtonBinding(ProgressButton progressButton, ProgressButton progressButton2) {
        this.rootView = progressButton;
        this.secondaryButton = progressButton2;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attach set to false and adds the root itself only when attachToParent is true,
     * so parent must be non-null in that case.
     */
    public static DualButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.more_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The same root view is passed for both arguments, so rootView and secondaryButton refer
        // to one ProgressButton.
        return new DualButtonBinding((ProgressButton) root, (ProgressButton) root);
    }
}
