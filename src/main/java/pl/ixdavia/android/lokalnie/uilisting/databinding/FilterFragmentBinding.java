/*
 * Binds the filter screen layout to a holder of its CoordinatorLayout root and five required
 * views: a button, the filters list, an error placeholder frame, a show-results button and the
 * toolbar. Both inflate overloads end in bind, which looks up these views in that order below the
 * root. It either returns the filled holder or throws a NullPointerException naming the first id
 * it could not find.
 */
package pl.ixdavia.android.lokalnie.uilisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.filter_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class FilterFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialButton button;
    public final RecyclerView filters;
    public final FrameLayout placeholderError;
    public final MaterialButton showResults;
    public final MaterialToolbar toolbar;

    public FilterFragmentBinding(CoordinatorLayout rootView, MaterialButton button, RecyclerView filters, FrameLayout placeholderError, MaterialButton showResults, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.filters = filters;
        this.placeholderError = placeholderError;
        this.showResults = showResults;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FilterFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived layout parameters and unattached.
        return inflate(inflater, null, false);
    }

    public static FilterFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly, so the returned root is always the layout's own root,
        // which bind needs. attachToParent adds it afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.filter_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterFragmentBinding bind(View rootView) {
        // id tracks the lookup in progress. For example, if filters and placeholderError exist but
        // showResults does not, the block is left with id equal to R.id.showResults and the
        // toolbar is never looked up.
        int id;
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.filters;
            RecyclerView filters = ViewBindings.findChildViewById(rootView, id);
            if (filters == null) {
                break missingId;
            }
            id = R.id.placeholderError;
            FrameLayout placeholderError = ViewBindings.findChildViewById(rootView, id);
            if (placeholderError == null) {
                break missingId;
            }
            id = R.id.showResults;
            MaterialButton showResults = ViewBindings.findChildViewById(rootView, id);
            if (showResults == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only when all five lookups returned non-null views. The root must still be a
            // CoordinatorLayout, or the cast throws ClassCastException.
            return new FilterFragmentBinding((CoordinatorLayout) rootView, button, filters, placeholderError, showResults, toolbar);
        }
        // The int id is turned into its package:type/name resource name so the exception message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
