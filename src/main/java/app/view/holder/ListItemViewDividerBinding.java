package app.view.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of list_item_view_divider.xml: the divider row DividerItemViewHolder sets margins on.
 */
public final class ListItemViewDividerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View divider;

    private ListItemViewDividerBinding(FrameLayout rootView, View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListItemViewDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_item_view_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListItemViewDividerBinding bind(View rootView) {
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        }
        return new ListItemViewDividerBinding((FrameLayout) rootView, divider);
    }
}
