/*
 * View binding that pairs a LinearLayout root with one Button. It only stores the views it is
 * given, and getRoot returns the LinearLayout.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonRowBinding implements ViewBinding {
    public final Button button;
    public final LinearLayout rootView;

    public ButtonRowBinding(LinearLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
