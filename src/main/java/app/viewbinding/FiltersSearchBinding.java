/*
 * Binds the location_search_fragment layout: a list, a search field in a card, a toolbar and two
 * included error panels, each panel wrapped by its own binding. inflate builds the view tree and
 * hands it to bind. bind finds all six children before checking any of them, then builds the
 * nested bindings for the two error views. Five of the views are also stored under a second name,
 * and each pair holds the same object.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.view.holder.LinearButtonBinding;
import app.view.holder.LinearButtonPanelBinding;

import pl.ixdavia.android.lokalnie.R;

public final class FiltersSearchBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    /**
     * rangeSlider and noNetworkError are the same LinearButtonBinding, built by bind from the
     * noNetworkError view.
     */
    public final LinearButtonBinding rangeSlider;
    public final MaterialCardView searchCard;
    public final TextInputEditText searchInput;
    public final RecyclerView recyclerView;
    /**
     * chipsRow and smthWentWrongError are likewise one binding, built from the smthWentWrongError
     * view.
     */
    public final LinearButtonPanelBinding chipsRow;
    public final MaterialToolbar toolbar;

    /**
     * The names the location search screen reads the same views by (the ids of
     * R.layout.location_search_fragment).
     */
    public final RecyclerView localities;
    public final MaterialCardView searchContainer;
    public final TextInputEditText searchLocation;
    public final LinearButtonBinding noNetworkError;
    public final LinearButtonPanelBinding smthWentWrongError;

    public FiltersSearchBinding(LinearLayout rootView, RecyclerView recyclerView, LinearButtonBinding rangeSlider,
            MaterialCardView searchCard, TextInputEditText searchInput, LinearButtonPanelBinding chipsRow,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rangeSlider = rangeSlider;
        this.searchCard = searchCard;
        this.searchInput = searchInput;
        this.chipsRow = chipsRow;
        this.toolbar = toolbar;
        this.localities = recyclerView;
        this.searchContainer = searchCard;
        this.searchLocation = searchInput;
        this.noNetworkError = rangeSlider;
        this.smthWentWrongError = chipsRow;
    }

    public static FiltersSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view to parent only when asked, so parent must
        // then be non-null; the tree is bound in either case.
        View root = inflater.inflate(R.layout.location_search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds R.layout.location_search_fragment; every view is required.
     */
    public static FiltersSearchBinding bind(View root) {
        RecyclerView localities = ViewBindings.findChildViewById(root, R.id.localities);
        View noNetworkError = ViewBindings.findChildViewById(root, R.id.noNetworkError);
        MaterialCardView searchContainer = ViewBindings.findChildViewById(root, R.id.searchContainer);
        TextInputEditText searchLocation = ViewBindings.findChildViewById(root, R.id.searchLocation);
        View smthWentWrongError = ViewBindings.findChildViewById(root, R.id.smthWentWrongError);
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        // All six views are checked in one test, so the message does not say which view is
        // missing.
        if (localities == null || noNetworkError == null || searchContainer == null || searchLocation == null
                || smthWentWrongError == null || toolbar == null) {
            throw new NullPointerException("Missing required view in location_search_fragment");
        }
        // The error views are bound into their own bindings only after the check passes; the root
        // must be a LinearLayout.
        return new FiltersSearchBinding((LinearLayout) root, localities, LinearButtonBinding.bind(noNetworkError),
                searchContainer, searchLocation, LinearButtonPanelBinding.bind(smthWentWrongError), toolbar);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
