/*
 * Holds a condition row's title, description and check-mark views. inflate creates
 * R.layout.action_item and hands the root to bind. bind alone wraps a row inflated elsewhere, so
 * both paths share the same lookups.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.uisellform.R;

/**
 * The parameters step's condition row (app.listing.ui.ActionItemViewHolder): title, description and the check mark shown when chosen.
 */
public final class ActionItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView description;
    public final View selected;

    public ActionItemBinding(LinearLayout rootView, TextView title, TextView description, View selected) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.selected = selected;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root its layout parameters. The addView below
        // attaches only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionItemBinding bind(View root) {
        // Each lookup's type comes from the constructor parameter. An id missing from the layout
        // leaves that field null.
        return new ActionItemBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.description), root.findViewById(R.id.selected));
    }
}
