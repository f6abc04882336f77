package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is its root layout.
 */
public final class ContainerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ContainerBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
