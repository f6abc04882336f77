/*
 * Binds a row made of a LinearLayout root, a RadioButton and a title TextView. The views are
 * either passed in ready or looked up in an existing view through bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RadioOptionBinding implements ViewBinding {
    public final RadioButton radioButton;
    public final LinearLayout layout;
    public final TextView titleView;

    public RadioOptionBinding(LinearLayout linearLayout, RadioButton radioButton, TextView textView) {
        this.layout = linearLayout;
        this.radioButton = radioButton;
        this.titleView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.layout;
    }

    /**
     * rootView must itself be the LinearLayout, or the cast throws. A missing child id leaves a
     * null field rather than raising an error, since the findViewById results go unchecked.
     */
    public static RadioOptionBinding bind(View rootView) {
        return new RadioOptionBinding((LinearLayout) rootView,
                rootView.findViewById(pl.ixdavia.android.lokalnie.R.id.radioButton),
                rootView.findViewById(pl.ixdavia.android.lokalnie.R.id.title));
    }
}
