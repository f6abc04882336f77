/*
 * Holds the views of R.layout.more_website for one website row. inflate creates the row and looks
 * up its icon, title and description once, and getRoot returns the row for its container.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import pl.ixdavia.android.lokalnie.R;

/**
 * A website row of the More tab's licences list: icon, title and description.
 */
public final class WebsiteBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView description;
    public final ImageView icon;

    public WebsiteBinding(LinearLayout rootView, TextView title, TextView description, ImageView icon) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static WebsiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only for layout parameters; the explicit addView below does the
        // attaching. A true attachToParent with a null parent therefore throws.
        View root = inflater.inflate(R.layout.more_website, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebsiteBinding((LinearLayout) root, (TextView) root.findViewById(R.id.title), (TextView) root.findViewById(R.id.description), (ImageView) root.findViewById(R.id.icon));
    }
}
