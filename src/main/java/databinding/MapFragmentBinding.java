/*
 * Binds the map_fragment layout, rooted at a CoordinatorLayout, to a FragmentContainerView and to
 * a nested MapContentBinding. bind finds the container first, then the included content view, and
 * hands that view to MapContentBinding.bind. A missing id at either level ends in a
 * NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.map_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class MapFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FragmentContainerView allegroLokalnieMap;
    /**
     * Nested binding; the three buttons are reached through it, for example
     * mapContent.actionShowProfile.
     */
    public final MapContentBinding mapContent;

    public MapFragmentBinding(CoordinatorLayout rootView, FragmentContainerView allegroLokalnieMap, MapContentBinding mapContent) {
        this.rootView = rootView;
        this.allegroLokalnieMap = allegroLokalnieMap;
        this.mapContent = mapContent;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static MapFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.allegroLokalnieMap;
            FragmentContainerView allegroLokalnieMap = ViewBindings.findChildViewById(rootView, id);
            if (allegroLokalnieMap == null) {
                break missingId;
            }
            id = R.id.mapContent;
            View mapContentView = ViewBindings.findChildViewById(rootView, id);
            if (mapContentView == null) {
                break missingId;
            }
            // MapContentBinding.bind requires the included view to be a LinearLayout containing
            // all three buttons. If a button is missing, that method throws with the button's id,
            // not with R.id.mapContent.
            MapContentBinding mapContent = MapContentBinding.bind(mapContentView);
            return new MapFragmentBinding((CoordinatorLayout) rootView, allegroLokalnieMap, mapContent);
        }
        // Reached only when allegroLokalnieMap or the mapContent view itself is missing; id names
        // whichever of these lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
