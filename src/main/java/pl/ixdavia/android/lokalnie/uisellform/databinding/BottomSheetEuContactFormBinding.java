package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.bottom_sheet_eu_contact_form, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class BottomSheetEuContactFormBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneNumberInput;
    public final TextInputEditText zipCodeInput;

    public BottomSheetEuContactFormBinding(LinearLayout rootView, TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText emailInput, TextInputEditText nameInput, TextInputEditText phoneNumberInput, TextInputEditText zipCodeInput) {
        this.rootView = rootView;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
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

    public static BottomSheetEuContactFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_eu_contact_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetEuContactFormBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.addressInput;
            TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
            if (addressInput == null) {
                break missingId;
            }
            id = R.id.cityInput;
            TextInputEditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }
            id = R.id.emailInput;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.nameInput;
            TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.phoneNumberInput;
            TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }
            id = R.id.zipCodeInput;
            TextInputEditText zipCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (zipCodeInput == null) {
                break missingId;
            }
            return new BottomSheetEuContactFormBinding((LinearLayout) rootView, addressInput, cityInput, emailInput, nameInput, phoneNumberInput, zipCodeInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
