/*
 * Holds the price filter row: a title, the from and to inputs with their layouts, an error text
 * and a reset button. Only inflate creates it, reading each child straight from the inflated root
 * into the constructor. getRoot returns that root LinearLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText;

/**
 * View binding of R.layout.price_range_filter, written by hand: the filters screen's price row (PriceRangeViewHolder,
 * its watchers and reset listener).
 */
public final class PriceRangeFilterBinding implements ViewBinding {
    /**
     * Public and typed as LinearLayout, while getRoot returns it as a plain View.
     */
    public final LinearLayout rootView;
    public final TextView title;
    public final TextInputLayout rangeFromLayout;
    public final FormInputEditText rangeFromInput;
    public final TextInputLayout rangeToLayout;
    public final FormInputEditText rangeToInput;
    public final TextView errorMessage;
    public final MaterialButton resetButton;

    public PriceRangeFilterBinding(LinearLayout rootView, TextView title, TextInputLayout rangeFromLayout, FormInputEditText rangeFromInput, TextInputLayout rangeToLayout, FormInputEditText rangeToInput, TextView errorMessage, MaterialButton resetButton) {
        this.rootView = rootView;
        this.title = title;
        this.rangeFromLayout = rangeFromLayout;
        this.rangeFromInput = rangeFromInput;
        this.rangeToLayout = rangeToLayout;
        this.rangeToInput = rangeToInput;
        this.errorMessage = errorMessage;
        this.resetButton = resetButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static PriceRangeFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below when asked, and
        // then the parent must not be null.
        View root = inflater.inflate(R.layout.price_range_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Each findViewById result is inferred to the constructor's parameter type, with no check.
        // An id the layout lacks leaves that field null, and a view of another class fails here
        // with a ClassCastException.
        return new PriceRangeFilterBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.rangeFromLayout), root.findViewById(R.id.rangeFromInput), root.findViewById(R.id.rangeToLayout), root.findViewById(R.id.rangeToInput), root.findViewById(R.id.errorMessage), root.findViewById(R.id.resetButton));
    }
}
