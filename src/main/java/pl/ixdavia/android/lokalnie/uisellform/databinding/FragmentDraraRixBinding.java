/*
 * Wraps an already-inflated view tree whose root is a ScrollView and exposes sixteen of its views,
 * ranging from inputs and radio groups to a toggle group and a ComposeView. There is no inflate
 * method and the constructor is private, so bind is the only way to get an instance. The
 * constructor resolves every field through one generic helper that throws as soon as an id has no
 * view.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.fragment_drara_rix, written by hand (the Maven build has no view-binding generator):
 * the views the conditions-of-sale step (DraraRixFragment) reads, looked up by id.
 */
public final class FragmentDraraRixBinding implements ViewBinding {
    private final ScrollView rootView;

    public final TextView validationMessage;
    public final RadioGroup offerTypes;
    public final EditText priceInput;
    public final CheckBox priceNegotiable;
    public final EditText quantityInput;
    public final TextView locationTitle;
    public final RadioGroup locations;
    public final Button addLocationButton;
    public final EditText phoneNumberInput;
    public final EditText emailInput;
    public final Button euContactButton;
    public final ImageButton aboutEuContactButton;
    public final MaterialButtonToggleGroup similarOffersRecommendation;
    public final MaterialButton similarOffersRecommendationYes;
    public final MaterialButton similarOffersRecommendationNo;
    /**
     * A ComposeView holds no content until the caller sets it; the binding only finds the view.
     */
    public final ComposeView deliveryMethods;

    /**
     * Lookups run in field order, so the first missing id in this list is the one reported, and
     * the later fields are never looked up.
     */
    private FragmentDraraRixBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.validationMessage = find(rootView, R.id.validationMessage);
        this.offerTypes = find(rootView, R.id.offerTypes);
        this.priceInput = find(rootView, R.id.priceInput);
        this.priceNegotiable = find(rootView, R.id.priceNegotiable);
        this.quantityInput = find(rootView, R.id.quantityInput);
        this.locationTitle = find(rootView, R.id.locationTitle);
        this.locations = find(rootView, R.id.locations);
        this.addLocationButton = find(rootView, R.id.addLocationButton);
        this.phoneNumberInput = find(rootView, R.id.phoneNumberInput);
        this.emailInput = find(rootView, R.id.emailInput);
        this.euContactButton = find(rootView, R.id.euContactButton);
        this.aboutEuContactButton = find(rootView, R.id.aboutEuContactButton);
        this.similarOffersRecommendation = find(rootView, R.id.similarOffersRecommendation);
        this.similarOffersRecommendationYes = find(rootView, R.id.similarOffersRecommendationYes);
        this.similarOffersRecommendationNo = find(rootView, R.id.similarOffersRecommendationNo);
        this.deliveryMethods = find(rootView, R.id.deliveryMethods);
    }

    /**
     * Uses View.findViewById, which also matches the root itself, unlike
     * ViewBindings.findChildViewById. T is inferred from the field being assigned, so a view of
     * the wrong class fails with ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // The message is built from the root's resources so that it shows the id's name
            // instead of its number.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentDraraRixBinding bind(View rootView) {
        // Casts before any lookup, so a non-ScrollView root fails with ClassCastException before
        // any field is checked.
        return new FragmentDraraRixBinding((ScrollView) rootView);
    }
}
