/*
 * Binds the listing advert card's five child views to final fields under a MaterialCardView root.
 * inflate builds the layout without attaching it, adds it to the parent only on request, and calls
 * bind. bind looks the ids up in a loop and throws on the first one it cannot find.
 */
package layout;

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
 * View binding of R.layout.listing_advert_card (an Allegro advert in the search listing), written by
 * hand: the views AdvertViewHolder binds.
 */
public final class AdvertLayout implements ViewBinding {
    private final MaterialCardView rootView;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView price;
    public final TextView from;
    public final TextView location;

    public AdvertLayout(MaterialCardView rootView, ImageView thumbnail, TextView title, TextView price, TextView from, TextView location) {
        this.rootView = rootView;
        this.thumbnail = thumbnail;
        this.title = title;
        this.price = price;
        this.from = from;
        this.location = location;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * attachToParent true with a null parent fails at addView, which dereferences parent.
     */
    public static AdvertLayout inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listing_advert_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdvertLayout bind(View rootView) {
        // The order of this array must match the indices used in the constructor call below.
        // Reordering it would cast the wrong views, for example passing the title where the
        // thumbnail is expected.
        int[] ids = {R.id.thumbnail, R.id.title, R.id.price, R.id.from, R.id.location};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id, so only that one is reported.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast throws ClassCastException if a view has a different type than its field
        // expects, and so does the root cast if the root is not a MaterialCardView.
        return new AdvertLayout((MaterialCardView) rootView, (ImageView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
    }
}
