/*
 * Holds the views of R.layout.more_details so callers read fields instead of searching the tree.
 * inflate builds the row and this holder together, and getRoot hands the row to its container.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pl.ixdavia.android.lokalnie.R;

/**
 * The More tab's account details row: name, description and the placeholder shown when both are
 * empty.
 */
public final class DetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView name;
    public final TextView description;
    public final View emptyDataPlaceholder;

    public DetailsBinding(LinearLayout rootView, TextView name, TextView description, View emptyDataPlaceholder) {
        this.rootView = rootView;
        this.name = name;
        this.description = description;
        this.emptyDataPlaceholder = emptyDataPlaceholder;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent's layout parameters.
        // The addView below attaches only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.more_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A view of another type in the layout makes a cast throw. emptyDataPlaceholder stays a
        // plain View, so any view type fits there.
        return new DetailsBinding((LinearLayout) root, (TextView) root.findViewById(R.id.name), (TextView) root.findViewById(R.id.description), root.findViewById(R.id.emptyDataPlaceholder));
    }
}
