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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.listing.databinding.ListingSearchBinding;
import pl.ixdavia.android.lokalnie.theme.widget.SearchView;

/**
 * View binding of R.layout.listing_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ListingFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;
    public final FiltersBarBinding filtersBar;
    public final FrameLayout placeholderError;
    public final RecyclerView recyclerView;
    public final FloatingActionButton scrollUpButton;
    public final SearchView searchView;
    public final CoordinatorLayout snackbarContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout followingOfferSnackbarContainer;
    public final ListingSearchBinding search;
    public final MaterialButton sortingButton;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialToolbar toolbar;

    public ListingFragmentBinding(CoordinatorLayout rootView, AppBarLayout appBar, FiltersBarBinding filtersBar, FrameLayout placeholderError, RecyclerView recyclerView, FloatingActionButton scrollUpButton, SearchView searchView, CoordinatorLayout snackbarContainer, SwipeRefreshLayout swipeRefresh, AppBarLayout appBarLayout, CoordinatorLayout followingOfferSnackbarContainer, ListingSearchBinding search, MaterialButton sortingButton, SwipeRefreshLayout swipeRefreshLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.filtersBar = filtersBar;
        this.placeholderError = placeholderError;
        this.recyclerView = recyclerView;
        this.scrollUpButton = scrollUpButton;
        this.searchView = searchView;
        this.snackbarContainer = snackbarContainer;
        this.swipeRefresh = swipeRefresh;
        this.appBarLayout = appBarLayout;
        this.followingOfferSnackbarContainer = followingOfferSnackbarContainer;
        this.search = search;
        this.sortingButton = sortingButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ListingFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listing_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.filtersBar;
            View filtersBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (filtersBarRoot == null) {
                break missingId;
            }
            FiltersBarBinding filtersBar = FiltersBarBinding.bind(filtersBarRoot);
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
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }
            id = R.id.followingOfferSnackbarContainer;
            CoordinatorLayout followingOfferSnackbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (followingOfferSnackbarContainer == null) {
                break missingId;
            }
            id = R.id.search;
            View searchRoot = ViewBindings.findChildViewById(rootView, id);
            if (searchRoot == null) {
                break missingId;
            }
            ListingSearchBinding search = ListingSearchBinding.bind(searchRoot);
            id = R.id.sortingButton;
            MaterialButton sortingButton = ViewBindings.findChildViewById(rootView, id);
            if (sortingButton == null) {
                break missingId;
            }
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ListingFragmentBinding((CoordinatorLayout) rootView, appBar, filtersBar, placeholderError, recyclerView, scrollUpButton, searchView, snackbarContainer, swipeRefresh, appBarLayout, followingOfferSnackbarContainer, search, sortingButton, swipeRefreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
