/*
 * Binds the delivery filter layout of the pickup-point map: its LinearLayout root, the
 * RecyclerView with id deliveryOptions and an ImageView with id imageView. bind looks both up
 * beneath the root, list first, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException that names the first id not found. Both inflate overloads end in bind.
 */
package pl.ixdavia.android.lokalnie.uipickuppointmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.pickup_point_delivery_filter, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class PickupPointDeliveryFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView deliveryOptions;
    public final ImageView imageView;

    public PickupPointDeliveryFilterBinding(LinearLayout rootView, RecyclerView deliveryOptions, ImageView imageView) {
        this.rootView = rootView;
        this.deliveryOptions = deliveryOptions;
        this.imageView = imageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickupPointDeliveryFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickupPointDeliveryFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pickup_point_delivery_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickupPointDeliveryFilterBinding bind(View rootView) {
        int id;
        // id is set before each search so that, after a break, it identifies the lookup that
        // returned null.
        missingId: {
            id = R.id.deliveryOptions;
            RecyclerView deliveryOptions = ViewBindings.findChildViewById(rootView, id);
            if (deliveryOptions == null) {
                break missingId;
            }
            // Searched only when deliveryOptions was found. If imageView is missing here, the
            // message names id/imageView.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The root cast to LinearLayout throws ClassCastException for any other root type.
            return new PickupPointDeliveryFilterBinding((LinearLayout) rootView, deliveryOptions, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
