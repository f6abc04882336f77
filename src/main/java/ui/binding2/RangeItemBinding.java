/*
 * Holds one range parameter row as typed fields. Each side pairs a text input layout with its text
 * field. inflate creates R.layout.range_item and delegates to bind, which also wraps a row
 * inflated elsewhere, so both paths share one set of lookups.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText;
import pl.ixdavia.android.lokalnie.uisellform.R;

/**
 * A range parameter row (app.listing.ui.RangeViewHolder): title, the from and to inputs in their layouts (which show the unit) and the error line.
 */
public final class RangeItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    /**
     * Each side keeps its layout and field apart: rangeFromLayout with rangeFrom, and
     * rangeToLayout with rangeTo. A side's layout and its value are therefore reached separately.
     */
    public final TextInputLayout rangeFromLayout;
    public final FormInputEditText rangeFrom;
    public final TextInputLayout rangeToLayout;
    public final FormInputEditText rangeTo;
    public final TextView error;

    public RangeItemBinding(LinearLayout rootView, TextView title, TextInputLayout rangeFromLayout, FormInputEditText rangeFrom, TextInputLayout rangeToLayout, FormInputEditText rangeTo, TextView error) {
        this.rootView = rootView;
        this.title = title;
        this.rangeFromLayout = rangeFromLayout;
        this.rangeFrom = rangeFrom;
        this.rangeToLayout = rangeToLayout;
        this.rangeTo = rangeTo;
        this.error = error;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static RangeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout parameters. The addView below attaches when asked, and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.range_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RangeItemBinding bind(View root) {
        // Arguments must follow the constructor's order. Swapping two ids of the same type, such
        // as rangeFrom and rangeTo, would compile but bind the wrong view.
        return new RangeItemBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.rangeFromLayout), root.findViewById(R.id.rangeFrom), root.findViewById(R.id.rangeToLayout), root.findViewById(R.id.rangeTo), root.findViewById(R.id.error));
    }
}
