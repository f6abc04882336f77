/*
 * Binds the homepage fragment layout to a holder of its CoordinatorLayout root and five child
 * views: a nested snackbar container, a placeholder frame, the list, an extended action button and
 * the swipe-to-refresh layout. The inflate overloads produce the view and hand it to bind, which
 * resolves the children in a fixed order. It builds the holder only when every child is found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package pl.ixdavia.android.lokalnie.uihomepage.databinding;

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
 * View binding of R.layout.homepage_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class HomepageFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. This is the view passed to bind, cast to CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout followingOfferSnackbarContainer;
    public final FrameLayout placeholderContainer;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton actionButton;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public HomepageFragmentBinding(CoordinatorLayout rootView, CoordinatorLayout followingOfferSnackbarContainer, FrameLayout placeholderContainer, RecyclerView recyclerView, ExtendedFloatingActionButton actionButton, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.followingOfferSnackbarContainer = followingOfferSnackbarContainer;
        this.placeholderContainer = placeholderContainer;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static HomepageFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not resolved against any parent and
        // nothing is attached, so the caller must add the view somewhere itself.
        return inflate(inflater, null, false);
    }

    public static HomepageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind always receives the layout's own root rather than the
        // parent. Attaching happens only through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.homepage_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomepageFragmentBinding bind(View rootView) {
        // id is reassigned before each lookup, so it always holds the id of the lookup that just
        // ran. For example, if recyclerView is absent, the two earlier views were found, id equals
        // R.id.recyclerView when the block is left, and the message names that resource.
        int id;
        missingId: {
            id = R.id.followingOfferSnackbarContainer;
            CoordinatorLayout followingOfferSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (followingOfferSnackbarContainer == null) {
                break missingId;
            }
            id = R.id.placeholderContainer;
            FrameLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
            if (placeholderContainer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.actionButton;
            ExtendedFloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // The cast assumes the layout's top element is a CoordinatorLayout. Any other root
            // type throws ClassCastException here, after all five children were found.
            return new HomepageFragmentBinding((CoordinatorLayout) rootView, followingOfferSnackbarContainer, placeholderContainer, recyclerView, actionButton, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
