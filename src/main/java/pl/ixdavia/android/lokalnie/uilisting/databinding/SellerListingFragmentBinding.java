/*
 * Binds the seller listing layout to a holder of its CoordinatorLayout root, eight plain views and
 * two nested bindings for included layouts. bind resolves the ten entries in field order. For the
 * counter and sorting entries, it finds the include's root by id and hands it to
 * ScrollOfferCounterBinding.bind or SortingLayoutBinding.bind, so a failure inside those comes
 * from the nested binding. The holder is built only when every lookup succeeds. Otherwise a
 * NullPointerException names the first missing id.
 */
package pl.ixdavia.android.lokalnie.uilisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.seller_listing_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class SellerListingFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;
    public final MaterialButton button;
    public final FrameLayout placeholderError;
    public final RecyclerView recyclerView;
    /**
     * Nested binding of the counter include. Its root and its scrollOfferCounter field are the
     * same TextView, the one found under R.id.scrollOfferCounterRoot.
     */
    public final ScrollOfferCounterBinding scrollOfferCounterRoot;
    public final FloatingActionButton scrollUpButton;
    public final CoordinatorLayout snackbarContainer;
    /**
     * Nested binding of the sorting include, bound from the view found under
     * R.id.sortingLayoutRoot. Its own bind requires a sorting button and a total count below that
     * view.
     */
    public final SortingLayoutBinding sortingLayoutRoot;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    /**
     * Takes ready-made nested bindings rather than views, so a caller building a holder directly
     * must bind the two includes first.
     */
    public SellerListingFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBar, MaterialButton button, FrameLayout placeholderError, RecyclerView recyclerView, ScrollOfferCounterBinding scrollOfferCounterRoot, FloatingActionButton scrollUpButton, CoordinatorLayout snackbarContainer, SortingLayoutBinding sortingLayoutRoot, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.button = button;
        this.placeholderError = placeholderError;
        this.recyclerView = recyclerView;
        this.scrollOfferCounterRoot = scrollOfferCounterRoot;
        this.scrollUpButton = scrollUpButton;
        this.snackbarContainer = snackbarContainer;
        this.sortingLayoutRoot = sortingLayoutRoot;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static SellerListingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SellerListingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so parent can supply layout parameters and
        // bind gets the layout's root. addView runs only for attachToParent and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.seller_listing_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SellerListingFragmentBinding bind(View rootView) {
        // id is set before every lookup, including the two include roots, so a break reports the
        // entry that failed. For example, with appBar through recyclerView present and the counter
        // include missing, id is R.id.scrollOfferCounterRoot.
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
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
            id = R.id.scrollOfferCounterRoot;
            // Kept as a plain View because the nested bind decides how the include's root is
            // typed.
            View scrollOfferCounterRootView = ViewBindings.findChildViewById(rootView, id);
            if (scrollOfferCounterRootView == null) {
                break missingId;
            }
            // Runs only after the null check, so a missing include is reported above under its own
            // id. A found view that is not a TextView throws ClassCastException from the nested
            // bind.
            ScrollOfferCounterBinding scrollOfferCounterRoot = ScrollOfferCounterBinding.bind(scrollOfferCounterRootView);
            id = R.id.scrollUpButton;
            FloatingActionButton scrollUpButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollUpButton == null) {
                break missingId;
            }
            id = R.id.snackbarContainer;
            CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (snackbarContainer == null) {
                break missingId;
            }
            id = R.id.sortingLayoutRoot;
            View sortingLayoutRootView = ViewBindings.findChildViewById(rootView, id);
            if (sortingLayoutRootView == null) {
                break missingId;
            }
            // A sorting include that lacks its button or its count makes SortingLayoutBinding.bind
            // throw its own NullPointerException, naming R.id.sortingButton or
            // R.id.totalOfferCount, before swipeRefresh and toolbar are looked up.
            SortingLayoutBinding sortingLayoutRoot = SortingLayoutBinding.bind(sortingLayoutRootView);
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // All ten entries are non-null here. The root must still be a CoordinatorLayout, or
            // the cast throws ClassCastException.
            return new SellerListingFragmentBinding((CoordinatorLayout) rootView, appBar, button, placeholderError, recyclerView, scrollOfferCounterRoot, scrollUpButton, snackbarContainer, sortingLayoutRoot, swipeRefresh, toolbar);
        }
        // Only failures of this method's own lookups reach this point. Errors from the nested
        // binds propagate directly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
