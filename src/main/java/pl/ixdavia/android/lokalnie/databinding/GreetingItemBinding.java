/*
 * Inflates or binds the greeting_item layout and returns its root LinearLayout, the greeting
 * TextView and a nested SmartBadgeBinding. Both inflate overloads end in bind, which looks up each
 * required child by id. For the badge it binds the found view through SmartBadgeBinding.bind, so
 * its title is reachable as smartBadge.title.
 */
package pl.ixdavia.android.lokalnie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.greeting_item, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class GreetingItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView greeting;
    public final SmartBadgeBinding smartBadge;

    public GreetingItemBinding(LinearLayout rootView, TextView greeting, SmartBadgeBinding smartBadge) {
        this.rootView = rootView;
        this.greeting = greeting;
        this.smartBadge = smartBadge;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GreetingItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GreetingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false and added to the parent
        // afterwards. This way the returned view is the inflated layout itself, which bind needs
        // as its root, rather than the parent.
        View root = inflater.inflate(R.layout.greeting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GreetingItemBinding bind(View rootView) {
        int id;
        // id holds the last id tried, so breaking out of the labelled block tells the message
        // which view was absent. The lookup order is greeting, then smartBadge, and the first
        // missing one is reported.
        missingId: {
            id = R.id.greeting;
            TextView greeting = ViewBindings.findChildViewById(rootView, id);
            if (greeting == null) {
                break missingId;
            }
            id = R.id.smartBadge;
            View smartBadgeView = ViewBindings.findChildViewById(rootView, id);
            if (smartBadgeView == null) {
                break missingId;
            }
            SmartBadgeBinding smartBadge = SmartBadgeBinding.bind(smartBadgeView);
            return new GreetingItemBinding((LinearLayout) rootView, greeting, smartBadge);
        }
        // getResourceName turns the id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
