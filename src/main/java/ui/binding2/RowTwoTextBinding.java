/*
 * View binding for a LinearLayout row with two TextViews, label and value. It only stores the
 * views it is given and returns the row from getRoot.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RowTwoTextBinding implements ViewBinding {
    public final TextView label;
    public final TextView value;
    public final LinearLayout rootView;

    public RowTwoTextBinding(LinearLayout rootView, TextView label, TextView value) {
        this.rootView = rootView;
        this.label = label;
        this.value = value;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
