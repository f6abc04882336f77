/*
 * Gives screen code typed access to the category-selection layout: a placeholder, a progress bar
 * and a recycler under a CoordinatorLayout root. inflate builds the tree and hands its root to
 * bind. bind checks three ids in order and throws, naming the first one missing.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.form.deprecated.placeholder.PlaceholderView;

/**
 * View binding of R.layout.fragment_select_category, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class FragmentSelectCategoryBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    /**
     * Refers to the same object as the root, because bind fills it from rootView itself rather
     * than from a child lookup.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final PlaceholderView noContentPlaceholder;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public FragmentSelectCategoryBinding(CoordinatorLayout rootView, CoordinatorLayout coordinatorLayout, PlaceholderView noContentPlaceholder, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.noContentPlaceholder = noContentPlaceholder;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentSelectCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies LayoutParams here. Attachment happens on the next
        // lines so that bind receives the inflated root, which inflate would not return if told to
        // attach.
        View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
        // A true flag with a null parent fails on addView, so attaching requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectCategoryBinding bind(View rootView) {
        // Set before each lookup so that, on a break, it still holds the id that came back null.
        int id;
        missingId: {
            id = R.id.noContentPlaceholder;
            PlaceholderView noContentPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (noContentPlaceholder == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // rootView fills both the root and the coordinatorLayout slots. Both casts throw
            // ClassCastException if the layout's root is not a CoordinatorLayout.
            return new FragmentSelectCategoryBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, noContentPlaceholder, progressBar, recyclerView);
        }
        // Example: with noContentPlaceholder and progressBar found but recyclerView absent, id is
        // R.id.recyclerView here, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
