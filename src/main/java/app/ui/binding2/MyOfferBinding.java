/*
 * Binds one offer card of the my-offers list. bind looks up fourteen views under the root, groups
 * the eleven offer-block views into Content and keeps the three statistics counters beside it,
 * while inflate creates the tree first. Callers reach the offer's views through myOfferContent
 * rather than directly on the binding, and a missing view stops binding with NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.selling.presentation.widget.statistics.CollapsedStatisticsView;

/**
 * View binding of R.layout.selling_my_offer (one offer card of "my offers",
 * selling.myoffers.MyOfferViewHolder): the offer block (myOfferContent) and the three statistics
 * counters, written by hand: the views the holder reads.
 */
public final class MyOfferBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CollapsedStatisticsView follows;
    public final CollapsedStatisticsView messages;
    public final Content myOfferContent;
    public final CollapsedStatisticsView views;

    public MyOfferBinding(LinearLayout rootView, CollapsedStatisticsView follows, CollapsedStatisticsView messages, Content myOfferContent, CollapsedStatisticsView views) {
        this.rootView = rootView;
        this.follows = follows;
        this.messages = messages;
        this.myOfferContent = myOfferContent;
        this.views = views;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The offer block: photo, title, type, price with its discount, badges and the details list. */
    public static final class Content {
        public final ChipGroup badges;
        public final TextView badgeText;
        public final TextView date;
        public final RecyclerView detailsRecyclerView;
        public final View discountContainer;
        public final TextView discountLabel;
        public final TextView discountOldPrice;
        public final ImageView photo;
        public final View priceNegotiable;
        public final View smartBadge;
        public final TextView subtitle;

        public Content(ChipGroup badges, TextView badgeText, TextView date, RecyclerView detailsRecyclerView, View discountContainer,
                       TextView discountLabel, TextView discountOldPrice, ImageView photo, View priceNegotiable, View smartBadge, TextView subtitle) {
            this.badges = badges;
            this.badgeText = badgeText;
            this.date = date;
            this.detailsRecyclerView = detailsRecyclerView;
            this.discountContainer = discountContainer;
            this.discountLabel = discountLabel;
            this.discountOldPrice = discountOldPrice;
            this.photo = photo;
            this.priceNegotiable = priceNegotiable;
            this.smartBadge = smartBadge;
            this.subtitle = subtitle;
        }
    }

    public static MyOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root; it joins parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.selling_my_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MyOfferBinding bind(View rootView) {
        // The ids' order is the contract for the index casts below: positions 0 to 10 feed
        // Content's constructor in its parameter order, and 11 to 13 are follows, messages and
        // views. Adding or moving an id means shifting every later index, or a view is cast to the
        // wrong type.
        int[] ids = {R.id.badges, R.id.badgeText, R.id.date, R.id.detailsRecyclerView, R.id.discountContainer, R.id.discountLabel,
                R.id.discountOldPrice, R.id.photo, R.id.priceNegotiable, R.id.smartBadge, R.id.subtitle, R.id.follows, R.id.messages, R.id.views};
        View[] views = new View[ids.length];
        // Views are looked up in array order and the first absent one throws with its resource
        // name. For example, a layout without R.id.date fails at index 2 before photo or the
        // counters are checked.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Indices 4, 8 and 9 stay plain View (discountContainer, priceNegotiable, smartBadge);
        // every other cast throws ClassCastException if the layout declares a different widget
        // type.
        Content content = new Content((ChipGroup) views[0], (TextView) views[1], (TextView) views[2], (RecyclerView) views[3], views[4],
                (TextView) views[5], (TextView) views[6], (ImageView) views[7], views[8], views[9], (TextView) views[10]);
        // The root passed in must be a LinearLayout, and the counters go in the constructor's
        // order: follows, messages, myOfferContent, views.
        return new MyOfferBinding((LinearLayout) rootView, (CollapsedStatisticsView) views[11], (CollapsedStatisticsView) views[12], content,
                (CollapsedStatisticsView) views[13]);
    }
}
