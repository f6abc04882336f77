/*
 * Binds the address search layout, rooted in a CoordinatorLayout, to typed fields. These are two
 * FrameLayouts for placeholders, two SearchView instances under the ids searchView and toolbar,
 * and two RecyclerViews under the ids suggestionRecyclerView and suggestions. bind resolves all
 * six ids in declaration order and either passes them to the constructor or throws for the first
 * one missing. Both inflate overloads end in bind.
 */
package pl.ixdavia.android.lokalnie.uipickuppointmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.theme.widget.SearchView;

/**
 * View binding of R.layout.address_search_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class AddressSearchFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout placeholderContainer;
    public final FrameLayout placeholderView;
    public final SearchView searchView;
    public final RecyclerView suggestionRecyclerView;
    public final RecyclerView suggestions;
    public final SearchView toolbar;

    public AddressSearchFragmentBinding(CoordinatorLayout rootView, FrameLayout placeholderContainer, FrameLayout placeholderView, SearchView searchView, RecyclerView suggestionRecyclerView, RecyclerView suggestions, SearchView toolbar) {
        this.rootView = rootView;
        this.placeholderContainer = placeholderContainer;
        this.placeholderView = placeholderView;
        this.searchView = searchView;
        this.suggestionRecyclerView = suggestionRecyclerView;
        this.suggestions = suggestions;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AddressSearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but attachToRoot false lets the parent shape the root's layout
     * parameters. The view is added to the parent only afterwards and only when attachToParent is
     * true, so parent must be non-null in that case.
     */
    public static AddressSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.address_search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddressSearchFragmentBinding bind(View rootView) {
        int id;
        // Six lookups run in a fixed order, each assigning id before the search. A null breaks out
        // at once, so later ids are never searched. For example, if placeholderContainer and
        // placeholderView are found but searchView is not, id is R.id.searchView at the break and
        // the message names it.
        missingId: {
            id = R.id.placeholderContainer;
            FrameLayout placeholderContainer = ViewBindings.findChildViewById(rootView, id);
            if (placeholderContainer == null) {
                break missingId;
            }
            id = R.id.placeholderView;
            FrameLayout placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }
            id = R.id.suggestionRecyclerView;
            RecyclerView suggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (suggestionRecyclerView == null) {
                break missingId;
            }
            id = R.id.suggestions;
            RecyclerView suggestions = ViewBindings.findChildViewById(rootView, id);
            if (suggestions == null) {
                break missingId;
            }
            // The toolbar field is typed as SearchView, so a view with id toolbar of another type
            // would fail this generic assignment with ClassCastException.
            id = R.id.toolbar;
            SearchView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only with all six views non-null. The root cast to CoordinatorLayout throws
            // ClassCastException for any other root type.
            return new AddressSearchFragmentBinding((CoordinatorLayout) rootView, placeholderContainer, placeholderView, searchView, suggestionRecyclerView, suggestions, toolbar);
        }
        // Runs only after a break, and the message has the package:type/entry form of the failing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
