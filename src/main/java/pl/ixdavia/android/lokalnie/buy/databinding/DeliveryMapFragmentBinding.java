/*
 * Binding for the delivery map screen: a toolbar, a search card, the container holding the map
 * fragment and the included pickup-point details panel, under a CoordinatorLayout root. bind finds
 * each view by id in field order. The panel's view goes to PickupPointDetailsBinding.bind, so this
 * binding holds a nested binding instead of a plain view. Any missing id stops the lookup and
 * throws a NullPointerException carrying that id's resource name.
 */
package pl.ixdavia.android.lokalnie.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.delivery_map_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class DeliveryMapFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final PickupPointDetailsBinding deliveryPickupPointDetails;
    /**
     * The snake_case field name follows the view id map_fragment_container.
     */
    public final FragmentContainerView map_fragment_container;
    public final MaterialCardView search;
    public final MaterialToolbar toolbar;

    public DeliveryMapFragmentBinding(CoordinatorLayout rootView, PickupPointDetailsBinding deliveryPickupPointDetails, FragmentContainerView map_fragment_container, MaterialCardView search, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.deliveryPickupPointDetails = deliveryPickupPointDetails;
        this.map_fragment_container = map_fragment_container;
        this.search = search;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static DeliveryMapFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent serves only for layout params here. It is added to by hand, so bind still gets
     * the inflated root rather than the parent.
     */
    public static DeliveryMapFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delivery_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeliveryMapFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.deliveryPickupPointDetails;
            View deliveryPickupPointDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPickupPointDetailsView == null) {
                break missingId;
            }
            // Anything the nested bind throws propagates directly, without going through the
            // missingId message below.
            PickupPointDetailsBinding deliveryPickupPointDetails = PickupPointDetailsBinding.bind(deliveryPickupPointDetailsView);
            id = R.id.map_fragment_container;
            FragmentContainerView map_fragment_container = ViewBindings.findChildViewById(rootView, id);
            if (map_fragment_container == null) {
                break missingId;
            }
            id = R.id.search;
            MaterialCardView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The views reach the constructor in field order. The root cast needs the layout's
            // root to be a CoordinatorLayout.
            return new DeliveryMapFragmentBinding((CoordinatorLayout) rootView, deliveryPickupPointDetails, map_fragment_container, search, toolbar);
        }
        // id still holds the lookup that failed, for example R.id.toolbar when only the toolbar is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
