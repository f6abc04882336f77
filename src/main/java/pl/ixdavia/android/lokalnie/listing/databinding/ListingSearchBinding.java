/*
 * Holds the search bar's clear icon and text input. It is built either through inflate or, through
 * bind alone, by ListingFragmentBinding over the included search layout's root. In both cases bind
 * checks both ids and throws a NullPointerException naming the first missing one.
 */
package pl.ixdavia.android.lokalnie.listing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.listing_search, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ListingSearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView clearPhrase;
    public final TextInputEditText searchInputEditText;

    public ListingSearchBinding(LinearLayout rootView, ImageView clearPhrase, TextInputEditText searchInputEditText) {
        this.rootView = rootView;
        this.clearPhrase = clearPhrase;
        this.searchInputEditText = searchInputEditText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListingSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned root is this layout's LinearLayout. Attaching,
        // when asked for, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.listing_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingSearchBinding bind(View rootView) {
        int id;
        // clearPhrase is looked up first, so when both views are absent only its id is reported.
        missingId: {
            id = R.id.clearPhrase;
            ImageView clearPhrase = ViewBindings.findChildViewById(rootView, id);
            if (clearPhrase == null) {
                break missingId;
            }
            id = R.id.searchInputEditText;
            TextInputEditText searchInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchInputEditText == null) {
                break missingId;
            }
            // The root, including the root of the layout included in the listing screen, must be a
            // LinearLayout, or this cast throws ClassCastException.
            return new ListingSearchBinding((LinearLayout) rootView, clearPhrase, searchInputEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
