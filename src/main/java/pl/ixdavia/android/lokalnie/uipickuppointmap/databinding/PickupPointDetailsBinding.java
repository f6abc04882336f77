/*
 * Binds the pickup-point details panel. It is a LinearLayout root with name, address, description,
 * opening-time and price TextViews, a logo ImageView and a reserve Button. Unlike the other
 * bindings here, the constructor performs the lookups itself, and bind only casts the root and
 * calls it, so no id is required to be present. PickupPointMapFragmentBinding builds one of these
 * from a view it found under its own root.
 */
package pl.ixdavia.android.lokalnie.uipickuppointmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.pickup_point_details, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class PickupPointDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView name;
    public final TextView address;
    public final TextView description;
    public final TextView openingTimes;
    public final ImageView smartLogo;
    public final TextView mainPrice;
    public final TextView discountPrice;
    public final Button reserve;

    /**
     * Each field is looked up beneath the given root, excluding the root itself. When an id is not
     * found the field holds null, so code reading these fields must allow for null.
     */
    public PickupPointDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.name = ViewBindings.findChildViewById(rootView, R.id.name);
        this.address = ViewBindings.findChildViewById(rootView, R.id.address);
        this.description = ViewBindings.findChildViewById(rootView, R.id.description);
        this.openingTimes = ViewBindings.findChildViewById(rootView, R.id.openingTimes);
        this.smartLogo = ViewBindings.findChildViewById(rootView, R.id.smartLogo);
        this.mainPrice = ViewBindings.findChildViewById(rootView, R.id.mainPrice);
        this.discountPrice = ViewBindings.findChildViewById(rootView, R.id.discountPrice);
        this.reserve = ViewBindings.findChildViewById(rootView, R.id.reserve);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickupPointDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickupPointDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pickup_point_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast throws ClassCastException if the view is not a LinearLayout. Nothing else here can
     * fail, since missing children only leave fields null.
     */
    public static PickupPointDetailsBinding bind(View rootView) {
        return new PickupPointDetailsBinding((LinearLayout) rootView);
    }
}
