package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputRowBinding implements ViewBinding {
    public final TextInputEditText input;

    public final TextInputLayout inputLayout;

    public final LinearLayout rootView;

    /**
     * The root row, the edit field and its text-input layout. getRoot returns the row, not either
     * field.
     */
    public InputRowBinding(LinearLayout rootView, TextInputEditText input, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.input = input;
        this.inputLayout = inputLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
