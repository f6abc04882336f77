/*
 * Binds a LinearLayout root and one Button child found by resource id. bind throws instead of
 * returning a binding that lacks the button.
 */
package app.view.holder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonBinding implements ViewBinding {
    public final Button button;
    public final LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootView;
    }

    public LinearButtonBinding(LinearLayout linearLayout, Button button) {
        rootView = linearLayout;
        this.button = button;
    }

    public static LinearButtonBinding bind(View view) {
        // Searches the children of view for the button's id. If it is missing, the exception
        // message gives that id's resource name.
        Button button = (Button) ViewBindings.findChildViewById(view, 2131362654);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362654)));
        }
        // The view passed in must be a LinearLayout; any other type throws ClassCastException.
        return new LinearButtonBinding((LinearLayout) view, button);
    }
}
