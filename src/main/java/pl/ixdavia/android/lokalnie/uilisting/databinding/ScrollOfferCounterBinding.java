/*
 * Wraps the offer counter layout, whose root is a single TextView, so the root and the
 * scrollOfferCounter field are the same view. bind does no id lookup at all and therefore never
 * reports a missing view. SellerListingFragmentBinding calls it on its included counter view.
 */
package pl.ixdavia.android.lokalnie.uilisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.scroll_offer_counter, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ScrollOfferCounterBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * Same object as the root, since bind passes one view for both.
     */
    public final TextView scrollOfferCounter;

    public ScrollOfferCounterBinding(TextView rootView, TextView scrollOfferCounter) {
        this.rootView = rootView;
        this.scrollOfferCounter = scrollOfferCounter;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ScrollOfferCounterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollOfferCounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.scroll_offer_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollOfferCounterBinding bind(View rootView) {
        // Both arguments are the same cast. A root that is not a TextView throws
        // ClassCastException rather than the NullPointerException the other bindings use.
        return new ScrollOfferCounterBinding((TextView) rootView, (TextView) rootView);
    }
}
