/*
 * Gives the offers screen typed access to a placeholder container, a list and its swipe-to-refresh
 * wrapper under a CoordinatorLayout root. Each inflate overload builds the tree and passes its
 * root to bind. bind resolves the three ids in order and throws, naming the first missing one.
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
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.offers_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class OffersFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout placeholder;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Assigns the given views as they are; the null checks exist only in bind.
     */
    public OffersFragmentBinding(CoordinatorLayout rootView, FrameLayout placeholder, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static OffersFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OffersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams, but attachment is left to the next lines, which keeps
        // the inflated root as the value handed to bind.
        View root = inflater.inflate(R.layout.offers_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OffersFragmentBinding bind(View rootView) {
        // Updated before every lookup. The labeled block breaks out at the first null, so id names
        // that view.
        int id;
        missingId: {
            id = R.id.placeholder;
            FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
            if (placeholder == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // The CoordinatorLayout cast runs only after all three lookups succeed.
            return new OffersFragmentBinding((CoordinatorLayout) rootView, placeholder, recyclerView, swipeRefreshLayout);
        }
        // Example: if recyclerView is missing after placeholder was found, id is left at
        // R.id.recyclerView, so its resource name is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
