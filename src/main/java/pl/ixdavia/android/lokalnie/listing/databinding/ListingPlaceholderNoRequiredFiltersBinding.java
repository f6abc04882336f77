/*
 * Holds the no-required-filters placeholder's single button after checking that it exists. inflate
 * builds the layout and passes its root to bind. bind finds categoriesButton, or throws
 * NullPointerException naming that id if it is absent; otherwise it casts the root to LinearLayout
 * and wraps both.
 */
package pl.ixdavia.android.lokalnie.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.listing_placeholder_no_required_filters, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ListingPlaceholderNoRequiredFiltersBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton categoriesButton;

    public ListingPlaceholderNoRequiredFiltersBinding(LinearLayout rootView, MaterialButton categoriesButton) {
        this.rootView = rootView;
        this.categoriesButton = categoriesButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListingPlaceholderNoRequiredFiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingPlaceholderNoRequiredFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's LinearLayout rather than the
        // parent. Attaching is done by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.listing_placeholder_no_required_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingPlaceholderNoRequiredFiltersBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.categoriesButton;
            MaterialButton categoriesButton = ViewBindings.findChildViewById(rootView, id);
            if (categoriesButton == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with ClassCastException.
            return new ListingPlaceholderNoRequiredFiltersBinding((LinearLayout) rootView, categoriesButton);
        }
        // Reached only through the break, with id still set to R.id.categoriesButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
