/*
 * Wraps the expanded statistics layout, with its icon, quantity and description, in typed fields.
 * inflate builds the view tree and hands its root to bind, which finds each view and stores them
 * with the root. Only bind calls the private constructor, so every binding holds non-null views.
 */
package pl.ixdavia.android.lokalnie.selling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pl.ixdavia.android.lokalnie.selling.R;

/**
 * View binding of view_expanded_statistics.xml.
 */
public final class ViewExpandedStatisticsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView quantity;
    public final TextView description;

    private ViewExpandedStatisticsBinding(LinearLayout rootView, ImageView icon, TextView quantity, TextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.quantity = quantity;
        this.description = description;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach set to false, so the inflater returns the layout's own
     * root and not parent. The root is added by hand when attachToParent is set, and a null parent
     * then fails at addView.
     */
    public static ViewExpandedStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_expanded_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in order: icon, then quantity, then description. Only the first one
     * missing is reported: if a layout lacks both quantity and description, the
     * NullPointerException names quantity. A root that is not a LinearLayout fails the cast.
     */
    public static ViewExpandedStatisticsBinding bind(View rootView) {
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView quantity = rootView.findViewById(R.id.quantity);
        if (quantity == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quantity));
        }
        TextView description = rootView.findViewById(R.id.description);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.description));
        }
        return new ViewExpandedStatisticsBinding((LinearLayout) rootView, icon, quantity, description);
    }
}
