/*
 * Inflates the extended_parameter_check_row layout and binds its LinearLayout root, CheckBox and
 * title TextView.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RowWithCheckBoxBinding implements ViewBinding {
    public final CheckBox checkBox;

    public final TextView title;

    public final LinearLayout rootView;

    public RowWithCheckBoxBinding(LinearLayout rootView, CheckBox checkBox, TextView title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RowWithCheckBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself. It is added to parent by hand only
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.extended_parameter_check_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children come from unchecked findViewById calls, so a missing id yields a null field.
        // The explicit casts require a CheckBox, a TextView and a LinearLayout root.
        return new RowWithCheckBoxBinding((LinearLayout) root, (CheckBox) root.findViewById(pl.ixdavia.android.lokalnie.R.id.checkBox), (TextView) root.findViewById(pl.ixdavia.android.lokalnie.R.id.title));
    }
}
