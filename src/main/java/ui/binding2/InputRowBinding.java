/*
 * Binds the input_row layout from the imported R class: a LinearLayout root holding a
 * TextInputEditText and its TextInputLayout. inflate creates the row, attaches it if asked, and
 * then defers to bind. bind can also wrap a row that was inflated elsewhere.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.ixdavia.android.lokalnie.uisellform.R;

public final class InputRowBinding implements ViewBinding {
    public final TextInputEditText input;

    public final TextInputLayout inputLayout;

    public final LinearLayout rootView;

    public InputRowBinding(LinearLayout rootView, TextInputEditText input, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.input = input;
        this.inputLayout = inputLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    // Inflated and bound as the parameters step's choice row (app.listing.ui.TextFieldViewHolderFactory).
    public static InputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the row itself is returned. Attaching is done by hand and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Sharing bind keeps the lookup logic in one place for both freshly inflated and existing
        // rows.
        return bind(root);
    }

    public static InputRowBinding bind(View root) {
        // The generic findViewById infers each target type, so a view of the wrong type throws
        // ClassCastException here. A missing id leaves that field null, and the root must be a
        // LinearLayout.
        return new InputRowBinding((LinearLayout) root, root.findViewById(R.id.input), root.findViewById(R.id.inputLayout));
    }
}
