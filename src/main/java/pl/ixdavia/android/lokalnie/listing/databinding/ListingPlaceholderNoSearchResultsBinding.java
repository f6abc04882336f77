/*
 * Holds the no-search-results placeholder's button, divider and two texts after checking that each
 * exists. inflate builds the layout and passes its root to bind. bind looks up the four ids in
 * field order and throws on the first absent one, so only that id is reported even if later ones
 * are also missing. The fields are fixed after construction.
 */
package pl.ixdavia.android.lokalnie.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.listing_placeholder_no_search_results, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ListingPlaceholderNoSearchResultsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton clearFiltersButton;
    /**
     * Typed as plain View, so a view of any class with this id is accepted.
     */
    public final View clearFiltersButtonDivider;
    public final TextView description;
    public final TextView title;

    public ListingPlaceholderNoSearchResultsBinding(LinearLayout rootView, MaterialButton clearFiltersButton, View clearFiltersButtonDivider, TextView description, TextView title) {
        this.rootView = rootView;
        this.clearFiltersButton = clearFiltersButton;
        this.clearFiltersButtonDivider = clearFiltersButtonDivider;
        this.description = description;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListingPlaceholderNoSearchResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingPlaceholderNoSearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind casts to
        // LinearLayout. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.listing_placeholder_no_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingPlaceholderNoSearchResultsBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so the message after the block names the view that
        // was not found. With description absent but the button and divider present, it reports
        // R.id.description's resource name and title is never searched.
        missingId: {
            id = R.id.clearFiltersButton;
            MaterialButton clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
            if (clearFiltersButton == null) {
                break missingId;
            }
            id = R.id.clearFiltersButtonDivider;
            View clearFiltersButtonDivider = ViewBindings.findChildViewById(rootView, id);
            if (clearFiltersButtonDivider == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with ClassCastException instead of the
            // missing-view message.
            return new ListingPlaceholderNoSearchResultsBinding((LinearLayout) rootView, clearFiltersButton, clearFiltersButtonDivider, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
