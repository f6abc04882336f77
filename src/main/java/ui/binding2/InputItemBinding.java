/*
 * Holds the views of one single-value parameter row. inflate creates R.layout.input_item and
 * delegates to bind, which also wraps rows inflated elsewhere. The text input layout and the text
 * field inside it are kept as two fields, unit and input.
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
 * A single-value parameter row (app.listing.ui.FormInputViewHolder): title, the input in its layout (which shows the unit) and the error line.
 */
public final class InputItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextInputLayout unit;
    public final FormInputEditText input;
    public final TextView error;

    public InputItemBinding(LinearLayout rootView, TextView title, TextInputLayout unit, FormInputEditText input, TextView error) {
        this.rootView = rootView;
        this.title = title;
        this.unit = unit;
        this.input = input;
        this.error = error;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static InputItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps parent's layout parameters. The addView
        // below attaches only when asked, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.input_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputItemBinding bind(View root) {
        // Each lookup takes its type from the matching constructor parameter. A view of another
        // type in the layout throws ClassCastException here, and a missing id gives null.
        return new InputItemBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.unit), root.findViewById(R.id.input), root.findViewById(R.id.error));
    }
}
