/*
 * Binds the sorting sheet: a toolbar, the starting-time, distance and two price chips, and the
 * distance chip's wrapper and progress bar. Only bind reaches the private constructor. bind first
 * looks up all seven ids and throws on the first absent one; the constructor then casts each found
 * view by its position.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.sorting_fragment (the sorting sheet), written by hand: the views SortingFragment binds.
 */
public final class SortingFragmentBinding implements ViewBinding {
    private final View rootView;
    /**
     * sortingRoot is the root view under a second name, not a looked-up child.
     */
    public final View sortingRoot;
    public final MaterialToolbar toolbar;
    public final Chip sortStartingTimeDescending;
    public final View sortDistanceFromAscendingRoot;
    public final Chip sortDistanceFromAscending;
    public final ProgressBar sortDistanceFromAscendingProgress;
    public final Chip sortPriceAscending;
    public final Chip sortPriceDescending;

    /**
     * views must follow the id order in bind. The toolbar is at 0, the distance chip's wrapper at
     * 2 (kept as a plain View), the distance chip at 3 and its progress bar at 4.
     */
    private SortingFragmentBinding(View rootView, View[] views) {
        this.rootView = rootView;
        this.sortingRoot = rootView;
        this.toolbar = (MaterialToolbar) views[0];
        this.sortStartingTimeDescending = (Chip) views[1];
        this.sortDistanceFromAscendingRoot = views[2];
        this.sortDistanceFromAscending = (Chip) views[3];
        this.sortDistanceFromAscendingProgress = (ProgressBar) views[4];
        this.sortPriceAscending = (Chip) views[5];
        this.sortPriceDescending = (Chip) views[6];
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SortingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sorting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SortingFragmentBinding bind(View rootView) {
        // Changing this order means changing the constructor's indices too. A view that is found
        // but is of the wrong class fails there with a ClassCastException.
        int[] ids = {R.id.toolbar, R.id.sort_starting_time_descending, R.id.sort_distance_from_ascending_root,
            R.id.sort_distance_from_ascending, R.id.sort_distance_from_ascending_progress, R.id.sort_price_ascending,
            R.id.sort_price_descending};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new SortingFragmentBinding(rootView, views);
    }
}
