/*
 * Binds one category tile: both inflate overloads end in bind, which finds the name text and icon
 * under the LinearLayout root and throws a NullPointerException naming whichever id is missing
 * first.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.category_item, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class CategoryItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView categoryName;
    public final ImageView icon;

    /**
     * Takes the views as given; bind is what ensures both are present.
     */
    public CategoryItemBinding(LinearLayout rootView, TextView categoryName, ImageView icon) {
        this.rootView = rootView;
        this.categoryName = categoryName;
        this.icon = icon;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and attaches nothing, so the root gets no LayoutParams from a
     * container.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryItemBinding bind(View rootView) {
        // Tracks the id under lookup for the error message.
        int id;
        // categoryName is checked before icon, so with both missing the message names
        // categoryName.
        missingId: {
            id = R.id.categoryName;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            // ClassCastException here if the layout's root is not a LinearLayout.
            return new CategoryItemBinding((LinearLayout) rootView, categoryName, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
