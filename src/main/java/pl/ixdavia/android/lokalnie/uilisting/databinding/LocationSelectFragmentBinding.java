/*
 * Binds the location select layout to a holder of its CoordinatorLayout root, a button, the list
 * and the toolbar. The inflate overloads create the view and pass it to bind, which requires all
 * three children below the root, checked in that order. bind throws a NullPointerException naming
 * the first missing one, so a returned holder never carries a null view.
 */
package pl.ixdavia.android.lokalnie.uilisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.location_select_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class LocationSelectFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public LocationSelectFragmentBinding(CoordinatorLayout rootView, MaterialButton button, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static LocationSelectFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocationSelectFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout's root. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.location_select_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationSelectFragmentBinding bind(View rootView) {
        // Each lookup first stores its id, so a break leaves the failing id behind. A layout
        // without the list yields R.id.recyclerView, and the toolbar is never searched.
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // A root of any type other than CoordinatorLayout throws ClassCastException here.
            return new LocationSelectFragmentBinding((CoordinatorLayout) rootView, button, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
