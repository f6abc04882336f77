/*
 * Binds the pickup-point map screen, rooted in a CoordinatorLayout, to nine typed fields. These
 * are the search card and its text input, the map's FragmentContainerView, a nested binding of the
 * details panel, the toolbar with its filter icon and title, a progress bar and an error
 * container. bind walks the ids in field order, checks each one, and returns the binding only when
 * all nine were found; otherwise it throws for the first id missing. The details panel is bound by
 * handing its view to PickupPointDetailsBinding.bind, so that panel's own children are not checked
 * here.
 */
package pl.ixdavia.android.lokalnie.uipickuppointmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.pickup_point_map_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class PickupPointMapFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialCardView container;
    public final TextInputEditText inputEditText;
    public final FragmentContainerView map_fragment;
    /**
     * Holds a binding, not a view, and the panel's children are reached through it. Any of them
     * may be null because PickupPointDetailsBinding does not require them.
     */
    public final PickupPointDetailsBinding pickupPointDetails;
    public final MaterialToolbar toolbar;
    public final ImageView filterDeliveryOptions;
    public final TextView topBarTitle;
    public final ProgressBar progress;
    public final FrameLayout errorContainer;

    public PickupPointMapFragmentBinding(CoordinatorLayout rootView, MaterialCardView container, TextInputEditText inputEditText, FragmentContainerView map_fragment, PickupPointDetailsBinding pickupPointDetails, MaterialToolbar toolbar, ImageView filterDeliveryOptions, TextView topBarTitle, ProgressBar progress, FrameLayout errorContainer) {
        this.rootView = rootView;
        this.container = container;
        this.inputEditText = inputEditText;
        this.map_fragment = map_fragment;
        this.pickupPointDetails = pickupPointDetails;
        this.toolbar = toolbar;
        this.filterDeliveryOptions = filterDeliveryOptions;
        this.topBarTitle = topBarTitle;
        this.progress = progress;
        this.errorContainer = errorContainer;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static PickupPointMapFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PickupPointMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pickup_point_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickupPointMapFragmentBinding bind(View rootView) {
        int id;
        // Every lookup assigns id first and breaks on null, so at the throw id names the first
        // absent view. For example, with the card, input and map container present but no
        // pickupPointDetails view, the message ends with id/pickupPointDetails and the toolbar is
        // never searched.
        missingId: {
            id = R.id.container;
            MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.inputEditText;
            TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }
            id = R.id.map_fragment;
            FragmentContainerView map_fragment = ViewBindings.findChildViewById(rootView, id);
            if (map_fragment == null) {
                break missingId;
            }
            // The details panel is found as a plain View because only its presence is checked
            // here. Its type is settled by the cast inside PickupPointDetailsBinding.bind.
            id = R.id.pickupPointDetails;
            View pickupPointDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (pickupPointDetailsView == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups, so it is discarded if a
            // later id is missing. A panel whose root is not a LinearLayout throws
            // ClassCastException at this point.
            PickupPointDetailsBinding pickupPointDetails = PickupPointDetailsBinding.bind(pickupPointDetailsView);
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.filterDeliveryOptions;
            ImageView filterDeliveryOptions = ViewBindings.findChildViewById(rootView, id);
            if (filterDeliveryOptions == null) {
                break missingId;
            }
            id = R.id.topBarTitle;
            TextView topBarTitle = ViewBindings.findChildViewById(rootView, id);
            if (topBarTitle == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.errorContainer;
            FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }
            // Reached only with all nine references non-null. The root cast throws
            // ClassCastException if the layout's root is not a CoordinatorLayout.
            return new PickupPointMapFragmentBinding((CoordinatorLayout) rootView, container, inputEditText, map_fragment, pickupPointDetails, toolbar, filterDeliveryOptions, topBarTitle, progress, errorContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
