/*
 * Wraps the collapsed statistics layout in typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the icon and the quantity text and stores them with the root. Only
 * bind calls the private constructor, so every binding holds non-null views.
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
 * View binding of view_collapsed_statistics.xml.
 */
public final class ViewCollapsedStatisticsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final TextView quantity;

    private ViewCollapsedStatisticsBinding(LinearLayout rootView, ImageView icon, TextView quantity) {
        this.rootView = rootView;
        this.icon = icon;
        this.quantity = quantity;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attach set to false, so the inflater returns the layout's own
     * root and parent only supplies layout params. The root is added by hand when attachToParent
     * is set, and a null parent then fails at addView.
     */
    public static ViewCollapsedStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_collapsed_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById searches the root and its descendants. The first id not found stops binding
     * with a NullPointerException that names that resource, and a root that is not a LinearLayout
     * fails the cast.
     */
    public static ViewCollapsedStatisticsBinding bind(View rootView) {
        ImageView icon = rootView.findViewById(R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView quantity = rootView.findViewById(R.id.quantity);
        if (quantity == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.quantity));
        }
        return new ViewCollapsedStatisticsBinding((LinearLayout) rootView, icon, quantity);
    }
}
