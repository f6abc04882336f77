/*
 * Gives the selling screen typed access to an error placeholder, a list, its swipe-refresh wrapper
 * and an extended floating action button, all under a CoordinatorLayout root. inflate builds the
 * tree and hands the root to bind. bind resolves the four ids in a fixed order and, if any is
 * absent, throws, naming the first one not found.
 */
package pl.ixdavia.android.lokalnie.uiselling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.selling_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class SellingFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout placeholderError;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Named after its layout id, which bind looks up as R.id.zenreRixFab.
     */
    public final ExtendedFloatingActionButton zenreRixFab;

    /**
     * Stores the views unchecked; only bind guarantees they are non-null.
     */
    public SellingFragmentBinding(CoordinatorLayout rootView, FrameLayout placeholderError, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ExtendedFloatingActionButton zenreRixFab) {
        this.rootView = rootView;
        this.placeholderError = placeholderError;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.zenreRixFab = zenreRixFab;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SellingFragmentBinding inflate(LayoutInflater inflater) {
        // Without a parent, no LayoutParams are generated for the root, so its layout size
        // attributes are not applied here.
        return inflate(inflater, null, false);
    }

    public static SellingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the layout root. A true attachToParent then
        // adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.selling_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the inflated layout root, because the lookups cover its descendants only.
     */
    public static SellingFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.placeholderError;
            FrameLayout placeholderError = ViewBindings.findChildViewById(rootView, id);
            if (placeholderError == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.zenreRixFab;
            ExtendedFloatingActionButton zenreRixFab = ViewBindings.findChildViewById(rootView, id);
            if (zenreRixFab == null) {
                break missingId;
            }
            return new SellingFragmentBinding((CoordinatorLayout) rootView, placeholderError, recyclerView, swipeRefresh, zenreRixFab);
        }
        // Example: if placeholderError, recyclerView and swipeRefresh are found but zenreRixFab is
        // absent, id is left at R.id.zenreRixFab, and that is the name reported in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
