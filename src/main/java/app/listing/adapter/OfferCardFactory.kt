/*
 * Creates offer card view holders. Each call inflates the card layout and checks fifteen required
 * child views in a fixed order. It packs the root and thirteen of those children into an
 * OfferCardBinding. It then hands that binding to a new OfferViewHolder, together with the click
 * callbacks, the countdown animator and the two display flags. The constructor values are shared
 * by every holder the factory creates. A missing child aborts creation with a NullPointerException
 * naming that view's resource.
 */
package app.listing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.floatingactionbutton.FloatingActionButton
import layout.OfferCardBinding
import listing.data.ListingItemData
import pl.ixdavia.android.lokalnie.theme.widget.CompoundTextView
import androidx.viewbinding.ViewBindings

/**
 * Callbacks and flags are stored once and passed unchanged to each holder; onFavoriteClick may be
 * null and is forwarded as is.
 */
class OfferCardFactory(
    val onTagClick: (String) -> Unit,
    val onOfferClick: (ListingItemData) -> Unit,
    val onFavoriteClick: ((ListingItemData) -> Unit)?,
    val callbacks: BiddingTimeLeftAnimator,
    val highlighted: Boolean,
    val expanded: Boolean
) : Function2<LayoutInflater, ViewGroup, OfferViewHolder> {
    /**
     * Inflates with attachToRoot false, so the view is not added to parent here; parent still
     * supplies the layout params.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): OfferViewHolder {
        val view = inflater.inflate(2131558573, parent, false)
        // Tracks the id of the child view checked last, reported when it is missing
        var missingId = 2131361910
        // The first two ConstraintLayout children are only checked for presence; neither is passed
        // to the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361910) != null) {
            missingId = 2131362127
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362127) != null) {
                missingId = 2131362128
                val tagChip = ViewBindings.findChildViewById<Chip>(view, 2131362128)
                if (tagChip != null) {
                    missingId = 2131362129
                    val chipLabel = ViewBindings.findChildViewById<TextView>(view, 2131362129)
                    if (chipLabel != null) {
                        missingId = 2131362222
                        val favoriteButton = ViewBindings.findChildViewById<FloatingActionButton>(view, 2131362222)
                        if (favoriteButton != null) {
                            missingId = 2131362328
                            val locationText = ViewBindings.findChildViewById<CompoundTextView>(view, 2131362328)
                            if (locationText != null) {
                                missingId = 2131362400
                                val photo = ViewBindings.findChildViewById<ImageView>(view, 2131362400)
                                if (photo != null) {
                                    missingId = 2131362478
                                    val priceText = ViewBindings.findChildViewById<TextView>(view, 2131362478)
                                    if (priceText != null) {
                                        missingId = 2131362479
                                        val overlay = ViewBindings.findChildViewById<View>(view, 2131362479)
                                        if (overlay != null) {
                                            // The root cast sits between the checks, after overlay
                                            // and before offerTypeText. A root that is not a
                                            // MaterialCardView throws ClassCastException instead
                                            // of the missing-view error, and it does so only when
                                            // every earlier child exists.
                                            val root = view as MaterialCardView
                                            missingId = 2131362483
                                            val offerTypeText = ViewBindings.findChildViewById<TextView>(view, 2131362483)
                                            if (offerTypeText != null) {
                                                missingId = 2131362573
                                                val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362573)
                                                if (titleText != null) {
                                                    missingId = 2131362604
                                                    val deliveryText =
                                                        ViewBindings.findChildViewById<CompoundTextView>(view, 2131362604)
                                                    if (deliveryText != null) {
                                                        missingId = 2131362758
                                                        val badgeIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362758)
                                                        if (badgeIcon != null) {
                                                            missingId = 2131362870
                                                            val thumbnail = ViewBindings.findChildViewById<ImageView>(view, 2131362870)
                                                            if (thumbnail != null) {
                                                                missingId = 2131362873
                                                                val subtitleText =
                                                                    ViewBindings.findChildViewById<TextView>(view, 2131362873)
                                                                if (subtitleText != null) {
                                                                    // Argument order must match OfferCardBinding's
                                                                    // constructor; several neighbours share a type such
                                                                    // as TextView, ImageView or CompoundTextView, so a
                                                                    // swap would still compile and bind the wrong view.
                                                                    val offerCardBinding = OfferCardBinding(
                                                                        root, tagChip, chipLabel, favoriteButton,
                                                                        locationText, photo, priceText, overlay,
                                                                        offerTypeText, titleText, deliveryText,
                                                                        badgeIcon, thumbnail, subtitleText)
                                                                    val priceFormat =
                                                                        OfferViewHolder.priceFormat
                                                                    return OfferViewHolder(
                                                                        offerCardBinding,
                                                                        onTagClick,
                                                                        onOfferClick,
                                                                        onFavoriteClick,
                                                                        callbacks,
                                                                        highlighted,
                                                                        expanded)
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message, and throws Resources.NotFoundException itself if the id
        // is unknown.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
