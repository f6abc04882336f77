/*
 * Gives typed access to the banner card's icon, title, description and close views. inflate builds
 * the layout and hands its root to bind. bind looks up the four child ids in a fixed order and
 * throws on the first one it cannot find. The constructor then keeps the views, and getRoot
 * returns the card itself.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.listing_banner_view (a banner card of the search listing), written by hand:
 * the views ListingBannerViewHolder binds.
 */
public final class ListingBannerViewBinding implements ViewBinding {
    private final MaterialCardView rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView description;
    public final ImageView close;

    public ListingBannerViewBinding(MaterialCardView rootView, ImageView icon, TextView title, TextView description, ImageView close) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.close = close;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ListingBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflated root gets layout params. Attaching happens by
        // hand below, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.listing_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListingBannerViewBinding bind(View rootView) {
        // This order is the constructor's: index 0 is the icon, 1 the title, 2 the description and
        // 3 the close button, as the casts below expect.
        int[] ids = {R.id.icon, R.id.title, R.id.description, R.id.close};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ListingBannerViewBinding((MaterialCardView) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (ImageView) views[3]);
    }
}
