/*
 * Binds a LinearLayout root and one Button child, looked up by a different resource id from
 * LinearButtonBinding. The binding is built only when that child exists.
 */
package app.view.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonPanelBinding implements ViewBinding {
    public final Button button;
    public final LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    public LinearButtonPanelBinding(LinearLayout linearLayout, Button button) {
        rootView = linearLayout;
        this.button = button;
    }

    public static LinearButtonPanelBinding bind(View view) {
        // Looks for the button among the children of view; if none matches, the
        // NullPointerException names the missing resource.
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362934);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362934)));
        }
        // The cast requires the root view to be a LinearLayout, or it throws ClassCastException.
        return new LinearButtonPanelBinding((LinearLayout) view, button);
    }
}
