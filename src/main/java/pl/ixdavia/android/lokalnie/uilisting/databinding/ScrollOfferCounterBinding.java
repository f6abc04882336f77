package pl.ixdavia.android.lokalnie.uilisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.scroll_offer_counter, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class ScrollOfferCounterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout scrollOfferCounter;

    public ScrollOfferCounterBinding(LinearLayout rootView, LinearLayout scrollOfferCounter) {
        this.rootView = rootView;
        this.scrollOfferCounter = scrollOfferCounter;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ScrollOfferCounterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollOfferCounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.scroll_offer_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollOfferCounterBinding bind(View rootView) {
        return new ScrollOfferCounterBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
