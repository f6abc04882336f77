/*
 * Binds the radius row: its root layout, the radius container and the list of radius chips.
 * inflate hands the inflated root to bind, which looks up the two child ids in turn. It then
 * either builds the binding or throws, naming the first missing id.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.radius_section (the radius chips' row of the location picker and the filters,
 * app/filters/adapter/RadiusListViewHolder), written by hand: the views the holder reads, looked up by id.
 */
public final class RadiusSectionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout noveltyContainer;
    public final LinearLayout radiusContainer;
    public final RecyclerView radiusList;

    public RadiusSectionBinding(LinearLayout rootView, LinearLayout radiusContainer, RecyclerView radiusList) {
        this.rootView = rootView;
        // noveltyContainer is not a looked-up child but a second name for the root.
        this.noveltyContainer = rootView;
        this.radiusContainer = radiusContainer;
        this.radiusList = radiusList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RadiusSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radius_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RadiusSectionBinding bind(View rootView) {
        int id;
        // Leaving the labeled block means a lookup failed, and id still holds the id just tried.
        // If radiusContainer is found but radiusList is not, the message names R.id.radiusList.
        missingId: {
            id = R.id.radiusContainer;
            LinearLayout radiusContainer = ViewBindings.findChildViewById(rootView, id);
            if (radiusContainer == null) {
                break missingId;
            }
            id = R.id.radiusList;
            RecyclerView radiusList = ViewBindings.findChildViewById(rootView, id);
            if (radiusList == null) {
                break missingId;
            }
            // Reached only when both children are found. The root cast throws a ClassCastException
            // if the view passed in is not a LinearLayout.
            return new RadiusSectionBinding((LinearLayout) rootView, radiusContainer, radiusList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
