/*
 * Inflates the extended_parameter_radio_row layout and binds its LinearLayout root, RadioButton
 * and title TextView.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RowWithRadioBinding implements ViewBinding {
    public final RadioButton radioButton;

    public final TextView title;

    public final LinearLayout rootView;

    public RowWithRadioBinding(LinearLayout rootView, RadioButton radioButton, TextView title) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RowWithRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false means inflate returns the row, not the parent. The manual addView runs only
        // when attachToParent is true and then requires a non-null parent.
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.extended_parameter_radio_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups are not null-checked, so a missing id leaves that field null. The casts require
        // a RadioButton, a TextView and a LinearLayout root.
        return new RowWithRadioBinding((LinearLayout) root, (RadioButton) root.findViewById(pl.ixdavia.android.lokalnie.R.id.radioButton), (TextView) root.findViewById(pl.ixdavia.android.lokalnie.R.id.title));
    }
}
