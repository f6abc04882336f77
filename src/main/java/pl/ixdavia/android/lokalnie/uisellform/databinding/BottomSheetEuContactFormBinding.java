/*
 * Binds the EU-contact form bottom sheet: six TextInputEditText fields and two MaterialButtons
 * under a LinearLayout root. Instead of a labeled block, bind looks the ids up in a loop over an
 * array. It then builds the binding by casting array slots by index, so the id array and the
 * constructor call form one paired list that must be edited together.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.bottom_sheet_eu_contact_form, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class BottomSheetEuContactFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextInputEditText addressInput;
    public final MaterialButton backButton;
    public final TextInputEditText cityInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText nameInput;
    public final MaterialButton nextButton;
    public final TextInputEditText phoneNumberInput;
    public final TextInputEditText zipCodeInput;

    /**
     * Takes eight positional arguments, six of them the same type. Swapping two text inputs in a
     * call compiles without error and silently binds the wrong fields.
     */
    public BottomSheetEuContactFormBinding(LinearLayout rootView, TextInputEditText addressInput, MaterialButton backButton, TextInputEditText cityInput, TextInputEditText emailInput, TextInputEditText nameInput, MaterialButton nextButton, TextInputEditText phoneNumberInput, TextInputEditText zipCodeInput) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.backButton = backButton;
        this.cityInput = cityInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.nextButton = nextButton;
        this.phoneNumberInput = phoneNumberInput;
        this.zipCodeInput = zipCodeInput;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetEuContactFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws from addView. The root is then left inflated
     * but unbound.
     */
    public static BottomSheetEuContactFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_eu_contact_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetEuContactFormBinding bind(View rootView) {
        // Index order must match the casts below: 0 addressInput, 1 backButton, 2 cityInput, 3
        // emailInput, 4 nameInput, 5 nextButton, 6 phoneNumberInput, 7 zipCodeInput. Inserting an
        // id mid-array shifts every later index.
        int[] ids = {R.id.addressInput, R.id.backButton, R.id.cityInput, R.id.emailInput, R.id.nameInput, R.id.nextButton, R.id.phoneNumberInput, R.id.zipCodeInput};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Throws at the first id in array order that has no view. With cityInput and
                // emailInput both absent, only cityInput is named.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The loop only checks for null, not type. A view of the wrong class at an index fails
        // here with ClassCastException, for example a plain Button at index 1.
        return new BottomSheetEuContactFormBinding((LinearLayout) rootView, (TextInputEditText) views[0], (MaterialButton) views[1], (TextInputEditText) views[2], (TextInputEditText) views[3], (TextInputEditText) views[4], (MaterialButton) views[5], (TextInputEditText) views[6], (TextInputEditText) views[7]);
    }
}
