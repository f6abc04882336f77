/*
 * Binds one offer list item into a card: title, city, a thumbnail that is blurred while content is
 * restricted and not accepted, badges, the price with an optional struck-through initial price and
 * a discount label, a follow button, and a caption that depends on the offer type. Taps are
 * reported back through the constructor callbacks. For bidding offers a CountdownUpdateListener is
 * added to the ValueAnimator held by biddingTimeLeftAnimator. Each bind and onRecycled first
 * removes the previous listener, so the holder is never updated for an offer it no longer shows.
 * OfferDelegate supplies this holder to the list together with its factory and comparators.
 */
package app.listing.adapter

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.listing.items.ListItem as ListingItem
import androidx.appcompat.content.res.AppCompatResources
import app.ui.resolveColor
import app.ui.text.BlurTransformation
import app.ui.text.CurrencyFormatter
import android.text.Spanned
import coil.load
import coil.size.ViewSizeResolver
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.ContentRestriction
import java.text.DecimalFormat
import java.time.format.DateTimeFormatter
import layout.OfferBinding
import listing.data.ListingItemData
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferPromoted
import pl.ixdavia.android.lokalnie.listing.core.listing.domain.model.OfferTypeData
import pl.ixdavia.android.lokalnie.R

/**
 * The elevated flag is read only in init. onFollowOfferClick may be null, and then taps on the
 * promoted badge do nothing.
 */
class OfferViewHolder(
    binding: OfferBinding,
    internal val onShowOffer: (String) -> Unit,
    private val onSetFollowingOffer: (ListingItemData) -> Unit,
    private val onFollowOfferClick: ((ListingItemData) -> Unit)?,
    private val biddingTimeLeftAnimator: BiddingTimeLeftAnimator,
    elevated: Boolean,
    private val promotedEnabled: Boolean,
) : BindingViewHolder<OfferBinding>(binding) {

    /**
     * This is the listener currently added to the animator for this holder. It is null when the
     * bound offer is not Bidding, and it is kept so it can be removed on rebind or recycle.
     */
    private var timeLeftUpdateListener: CountdownUpdateListener? = null

    init {
        // Non-elevated cards lose their shadow and background. This is set once per holder, not on
        // every bind.
        if (!elevated) {
            with(binding.root) {
                cardElevation = 0f
                setCardBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun bind(item: ListItem) {
        // This is an unchecked cast, so any other ListItem type throws ClassCastException here.
        val offerItem = item as ListingItem.OfferItem
        val data = offerItem.data
        // Click listeners are set again on every bind, so a recycled holder reports the id of the
        // offer it shows now.
        itemView.setOnClickListener { onShowOffer(data.id) }
        with(binding) {
            // Comparing with false means a null isActive counts as active, so the disabled views
            // stay hidden.
            offerDisabled.isVisible = data.isActive == false
            offerDisabledOverlay.isVisible = data.isActive == false
            title.text = data.title
            address.text = data.location.city
            // While loading, coil shows a surface-coloured placeholder; it shows the no-picture
            // drawable if loading fails, and crossfades over 100 ms.
            thumbnail.load(data.photo.imageUrl) {
                size(ViewSizeResolver(thumbnail))
                placeholder(ColorDrawable(itemView.resolveColor(R.attr.colorSurfaceContainerHigh)))
                error(AppCompatResources.getDrawable(itemView.context, R.drawable.ic_no_picture))
                crossfade(100)
                val restricted = data.welviTix != ContentRestriction.NO_RESTRICTION
                val accepted = offerItem.welviTixAcceptance == WelviTixAcceptance.ACCEPTED
                // Restricted content stays blurred until the user has accepted it
                if (restricted && !accepted) transformations(object : coil.transform.Transformation {
                    // The app's blur is a Picasso transformation; coil hands it the loaded bitmap.
                    override val cacheKey = "blur"
                    // The blur works on the bitmap coil has already decoded, and the requested
                    // size is not used.
                    override suspend fun transform(input: android.graphics.Bitmap, size: coil.size.Size) =
                        BlurTransformation(6f, itemView.context).transform(input)
                })
            }
            smartBadge.isVisible = data.isSmart
            morizonLogo.isVisible = data.isMorizon
            // The badge needs both the constructor flag and PROMOTED status. If either is missing,
            // it is hidden.
            promoted.isVisible = promotedEnabled && data.offerPromoted == OfferPromoted.PROMOTED
            promoted.setOnClickListener { onFollowOfferClick?.invoke(offerItem.data) }
            // 2131165442 and 2131165444 are dimen resources for the minor part of the price
            price.text = CurrencyFormatter.format(
                data.priceCents,
                CurrencyFormatter.FormatStyle.WithNoZeroMinorParts(itemView.context, 2131165442),
            )
            // Only the discount label is hidden when there is no reduction; oldPrice stays visible
            // and gets empty text when initialPriceCents is null.
            discountLabel.isVisible = data.priceReductionPercentage != null
            // SPAN_EXCLUSIVE_EXCLUSIVE limits the strikethrough to exactly the formatted old
            // price.
            oldPrice.text = data.initialPriceCents?.let {
                SpannableStringBuilder().apply {
                    append(
                        CurrencyFormatter.format(
                            it,
                            CurrencyFormatter.FormatStyle.WithNoZeroMinorParts(itemView.context, 2131165444)
                        ),
                        StrikethroughSpan(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } ?: ""
            // "#.##" keeps up to two decimals and drops trailing zeros, using the default locale's
            // separator. For example, 15.0 gives "15" and 12.5 gives "12.5".
            discountLabel.text = data.priceReductionPercentage?.let {
                itemView.resources.getString(R.string.priceReductionPercentage, priceFormat.format(it))
            } ?: ""
            // The button is hidden under the same condition as the blur: restricted and not
            // accepted.
            followButton.visibility =
                if (data.welviTix != ContentRestriction.NO_RESTRICTION && offerItem.welviTixAcceptance != WelviTixAcceptance.ACCEPTED) View.GONE else View.VISIBLE
            // isSelected mirrors data.followed, and a click passes the whole data object rather
            // than a new state.
            followButton.isSelected = data.followed
            followButton.setOnClickListener { onSetFollowingOffer(data) }
            (biddingTimeLeftAnimator.animator as ValueAnimator).removeUpdateListener(timeLeftUpdateListener)
            // Together with the removal above, this clears the listener of the previously bound
            // offer before a new one may be added.
            timeLeftUpdateListener = null
            // Bidding sets only the colour here and no text. The listener added to the animator
            // receives this holder and the bidding data.
            when (val offerTypeData = data.offerTypeData) {
                is OfferTypeData.BuyNow -> {
                    text.setTextColor(itemView.context.getColor(R.color.accent))
                    text.text = itemView.context.getString(R.string.listing_auction_text)
                }

                is OfferTypeData.Bidding -> {
                    text.setTextColor(itemView.context.getColor(R.color.yellow_question))
                    // The listener is given this holder, which is why it must be removed from the
                    // animator before the holder shows another offer.
                    timeLeftUpdateListener = CountdownUpdateListener(this@OfferViewHolder, offerTypeData)
                    (biddingTimeLeftAnimator.animator as ValueAnimator).addUpdateListener(timeLeftUpdateListener)
                }

                is OfferTypeData.Classified -> {
                    text.setTextColor(itemView.context.getColor(R.color.blue_primary))
                    text.text = itemView.context.getString(R.string.listing_classified_text)
                }
            }
        }
    }

    /**
     * This removes the countdown listener when the view is handed back for reuse, so the animator
     * stops calling it for this holder.
     */
    override fun onRecycled() {
        (biddingTimeLeftAnimator.animator as ValueAnimator).removeUpdateListener(timeLeftUpdateListener)
        timeLeftUpdateListener = null
    }

    /**
     * By default, cards are elevated, the promoted variant is off and there is no badge callback.
     * Items are matched with ItemSameComparator and ContentSameComparator.
     */
    class OfferDelegate(
        onShowOffer: (String) -> Unit,
        onSetFollowingOffer: ((ListingItemData) -> Unit),
        onFollowOfferClick: ((ListingItemData) -> Unit)? = null,
        biddingTimeLeftAnimator: BiddingTimeLeftAnimator,
        elevated: Boolean = true,
        promotedOffersExperimentVariant: Boolean = false
    ) : TypedListViewHolderFactory<ListingItem.OfferItem>(
        OfferViewHolder::class.java,
        OfferCardFactory(
            onShowOffer,
            onSetFollowingOffer,
            onFollowOfferClick,
            biddingTimeLeftAnimator,
            elevated,
            promotedOffersExperimentVariant
        ),
        ItemSameComparator,
        ContentSameComparator,
    )

    companion object {
        /**
         * These are shared by every holder through the companion object. DecimalFormat is not
         * thread-safe, so it should only be used from one thread.
         */
        internal val priceFormat = DecimalFormat("#.##")
        /**
         * "H:mm" prints hours without a leading zero, for example 9:05 or 14:30.
         */
        internal val timeFormatter = DateTimeFormatter.ofPattern("H:mm")
    }
}
