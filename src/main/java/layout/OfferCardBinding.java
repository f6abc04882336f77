/*
 * Holds the views of a listing offer card: thirteen child views under a MaterialCardView root.
 * Unlike the other bindings it has no inflate or bind method, so whoever creates it supplies every
 * view. getRoot returns the card itself.
 */
package layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.ixdavia.android.lokalnie.theme.widget.CompoundTextView;

/**
 * View binding of a listing offer card (app.listing.adapter.OfferCardFactory looks the views up in
 * the order of this constructor); the fields carry the names app.listing.adapter.OfferViewHolder reads.
 */
public final class OfferCardBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    private final MaterialCardView rootView;
    /** The "promoted" chip. */
    public final Chip promoted;
    public final TextView discountLabel;
    public final FloatingActionButton followButton;
    public final CompoundTextView address;
    public final ImageView smartBadge;
    public final TextView price;
    /**
     * Typed as a plain View, so any kind of view can serve as the overlay.
     */
    public final View offerDisabledOverlay;
    /** The offer type line (auction, bidding time left, classified). */
    public final TextView text;
    public final TextView title;
    public final CompoundTextView offerDisabled;
    public final ImageView morizonLogo;
    public final ImageView thumbnail;
    public final TextView oldPrice;

    /**
     * The constructor assigns the arguments directly and checks none of them, so a null passed in
     * stays null in its public field.
     */
    public OfferCardBinding(MaterialCardView rootView, Chip promoted, TextView discountLabel,
                            FloatingActionButton followButton, CompoundTextView address, ImageView smartBadge,
                            TextView price, View offerDisabledOverlay, TextView text, TextView title,
                            CompoundTextView offerDisabled, ImageView morizonLogo, ImageView thumbnail,
                            TextView oldPrice) {
        this.rootView = rootView;
        this.promoted = promoted;
        this.discountLabel = discountLabel;
        this.followButton = followButton;
        this.address = address;
        this.smartBadge = smartBadge;
        this.price = price;
        this.offerDisabledOverlay = offerDisabledOverlay;
        this.text = text;
        this.title = title;
        this.offerDisabled = offerDisabled;
        this.morizonLogo = morizonLogo;
        this.thumbnail = thumbnail;
        this.oldPrice = oldPrice;
    }

    /**
     * Narrows the ViewBinding root type to MaterialCardView for callers.
     */
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
