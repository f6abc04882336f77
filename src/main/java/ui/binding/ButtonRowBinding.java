/*
 * Holds direct references to a row's root LinearLayout and its Button; getRoot returns the layout,
 * which callers add to the view tree.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    public final Button button;
    public final LinearLayout rootView;

    public ButtonRowBinding(LinearLayout linearLayout, Button button) {
        this.rootView = linearLayout;
        this.button = button;
    }

    @Override // binding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
