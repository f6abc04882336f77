/*
 * Wraps only the root LinearLayout of the pickup point layout. No child is looked up by id, so
 * binding cannot fail on a missing view. Both inflate overloads end in bind, which does nothing
 * but cast the root.
 */
package pl.ixdavia.android.lokalnie.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.pickup_point_details, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class PickupPointDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;


    public PickupPointDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickupPointDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view afterwards. That way the returned root is
     * the inflated layout itself, not the parent. When attachToParent is true, parent must not be
     * null or addView throws. The one-argument overload passes null and false, so nothing is
     * attached.
     */
    public static PickupPointDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pickup_point_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickupPointDetailsBinding bind(View rootView) {
        // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
        return new PickupPointDetailsBinding((LinearLayout) rootView);
    }
}
