/*
 * Binds the listing_fragment layout, rooted at a CoordinatorLayout, to typed fields for the
 * listing screen's views. Three children are included sub-layouts. Their views are found by id and
 * then passed to the matching bind, so filtersBar, scrollOfferCounterRoot and sortingLayoutRoot
 * hold nested bindings rather than plain views. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first one missing. inflate only creates the view tree and
 * delegates to bind.
 */
package databinding;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.theme.widget.SearchView;
import pl.ixdavia.android.lokalnie.uilisting.databinding.ScrollOfferCounterBinding;
import pl.ixdavia.android.lokalnie.uilisting.databinding.SortingLayoutBinding;

/**
 * View binding of R.layout.listing_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the search listing screen reads, looked up by id.
 */
public final class ListingFragmentBinding implements ViewBinding {
    /**
     * This is separate from snackbarContainer, which is another CoordinatorLayout found inside the
     * tree.
     */
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;
    /**
     * Nested binding over the included filters bar. Its views are reached as filtersBar.category
     * and so on, and the included view itself is filtersBar.getRoot().
     */
    public final FiltersBarBinding filtersBar;
    public final FrameLayout placeholderError;
    public final RecyclerView recyclerView;
    public final ScrollOfferCounterBinding scrollOfferCounterRoot;
    public final FloatingActionButton scrollUpButton;
    public final SearchView searchView;
    public final CoordinatorLayout snackbarContainer;
    public final SortingLayoutBinding sortingLayoutRoot;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    public ListingFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBar, FiltersBarBinding filtersBar, FrameLayout placeholderError, RecyclerView recyclerView, ScrollOfferCounterBinding scrollOfferCounterRoot, FloatingActionButton scrollUpButton, SearchView searchView, CoordinatorLayout snackbarContainer, SortingLayoutBinding sortingLayoutRoot, SwipeRefreshLayout swipeRefresh, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.filtersBar = filtersBar;
        this.placeholderError = placeholderError;
        this.recyclerView = recyclerView;
        this.scrollOfferCounterRoot = scrollOfferCounterRoot;
        this.scrollUpButton = scrollUpButton;
        this.searchView = searchView;
        this.snackbarContainer = snackbarContainer;
        this.sortingLayoutRoot = sortingLayoutRoot;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ListingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation. addView attaches the root
     * when attachToParent is true, which requires a non-null parent.
     */
    public static ListingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listing_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingFragmentBinding bind(View rootView) {
        int id;
        // id is set before every lookup so the code after the block can report the id that ended
        // it. The labelled break skips the return and falls through to the throw.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.filtersBar;
            View filtersBarView = ViewBindings.findChildViewById(rootView, id);
            if (filtersBarView == null) {
                break missingId;
            }
            // FiltersBarBinding.bind runs at once, before the later outer ids are checked. A
            // missing chip inside the filters bar therefore throws from there with that chip's id.
            // The included root must also be a LinearLayout, because that bind casts it.
            FiltersBarBinding filtersBar = FiltersBarBinding.bind(filtersBarView);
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
            View scrollOfferCounterRootView = ViewBindings.findChildViewById(rootView, id);
            if (scrollOfferCounterRootView == null) {
                break missingId;
            }
            // Like the filters bar, the included counter view is wrapped in its own binding as
            // soon as it is found. Any exception thrown by that bind propagates from here before
            // searchView and the rest are looked up.
            ScrollOfferCounterBinding scrollOfferCounterRoot = ScrollOfferCounterBinding.bind(scrollOfferCounterRootView);
            id = R.id.scrollUpButton;
            FloatingActionButton scrollUpButton = ViewBindings.findChildViewById(rootView, id);
            if (scrollUpButton == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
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
            // The sorting layout is wrapped the same way; only swipeRefresh and toolbar remain to
            // be looked up after it.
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
            // All eleven lookups succeeded and the three included views were wrapped. The root is
            // cast to CoordinatorLayout, so a different root class throws ClassCastException
            // instead of the missing-view error.
            return new ListingFragmentBinding((CoordinatorLayout) rootView, appBar, filtersBar, placeholderError, recyclerView, scrollOfferCounterRoot, scrollUpButton, searchView, snackbarContainer, sortingLayoutRoot, swipeRefresh, toolbar);
        }
        // For example, if the layout lacks swipeRefresh, id is R.id.swipeRefresh here and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
