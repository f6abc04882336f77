/*
 * Wraps a LinearLayout row that holds a primary button and a label. bind looks up both views and,
 * if one is missing, fails with the resource name of the first one not found.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root for both.
     */
    public final LinearLayout buttonContainer;
    public final MaterialButton primaryButton;
    public final TextView label;

    public ButtonRowBinding(LinearLayout rootView, MaterialButton primaryButton, LinearLayout buttonContainer,
            TextView label) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.buttonContainer = buttonContainer;
        this.label = label;
    }

    public static ButtonRowBinding bind(View root) {
        // resId always holds the id last looked up, so the exception below names the view that was
        // not found.
        int resId = 2131362781;
        MaterialButton primaryButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (primaryButton != null) {
            LinearLayout buttonContainer = (LinearLayout) root;
            resId = 2131362924;
            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
            if (label != null) {
                return new ButtonRowBinding(buttonContainer, primaryButton, buttonContainer, label);
            }
        }
        // Reached only when a lookup returned null. For example, a row that has the button but no
        // label reports the second id.
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
