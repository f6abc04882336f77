/*
 * Inflates or binds the EU-restriction notice layout and holds its five child views as public
 * fields, next to the LinearLayout root that getRoot returns. inflate builds the view tree and
 * hands it to bind. bind looks each view up under the root and stops with the missing id's
 * resource name when any is absent, so a holder never receives a partly filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.selling_eu_restriction (the EU-restriction notice of the selling tab and
 * my offers, offers.adapters.ExpandableItemViewHolder), written by hand: the views the holder reads.
 */
public final class ExpandableItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView arrow;
    public final TextView description;
    public final View expandButton;
    public final Button linkButton;
    public final TextView title;

    public ExpandableItemBinding(LinearLayout rootView, ImageView arrow, TextView description, View expandButton, Button linkButton, TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.description = description;
        this.expandButton = expandButton;
        this.linkButton = linkButton;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExpandableItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the call returns the layout's own root rather than
        // parent. parent still supplies layout params, and the root is added to it below only when
        // asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.selling_eu_restriction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExpandableItemBinding bind(View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this block leaves id
        // naming the first missing view, in the order arrow, description, expandButton,
        // linkButton, title.
        missingId: {
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.expandButton;
            View expandButton = ViewBindings.findChildViewById(rootView, id);
            if (expandButton == null) {
                break missingId;
            }
            id = R.id.linkButton;
            Button linkButton = ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return new ExpandableItemBinding((LinearLayout) rootView, arrow, description, expandButton, linkButton, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
