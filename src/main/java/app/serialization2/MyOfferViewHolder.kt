/*
 * Binds one offer row: title, photo, view, follow and message counters, a nested list of detail
 * items, price with an optional struck-through old price and discount percentage, a colored type
 * label, and a group of badge chips. The nested details adapter is built once per holder in init,
 * and each bind only submits a fresh list to it. Each bind sets or clears the text, visibility and
 * type color of the views it handles, including the empty-string fallbacks, because holders are
 * recycled and would otherwise keep the previous offer's values. MyOfferDelegate ties the holder
 * type to MyOfferInflater and SameOfferCheck, so a list adapter can create and diff these rows.
 */
package app.serialization2

import pl.ixdavia.android.lokalnie.R
import alloffers.toolbar.OfferViewAction.OfferSelectedAction
import alloffers.toolbar.OfferViewAction.OfferSelectedAction.OfferDetailItem
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.hilt.ui.MyOfferHandler
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.stats.BadgeType
import app.stats.Detail
import app.stats.Offer
import app.stats.OfferType
import app.ui.binding2.MyOfferBinding
import app.ui.text.CurrencyFormatter
import app.ui.text.Spans
import app.ui.text.inflateChip
import app.ui.text.updateChips
import price.fromCents
import selling.myoffers.ImageItemViewHolder
import selling.myoffers.TextItemViewHolder
import java.text.DecimalFormat

class MyOfferViewHolder(
    override val binding: MyOfferBinding,
    private val onClickAction: (Offer) -> Unit
) : BindingViewHolder<MyOfferBinding>(binding) {

    /**
     * Created in init rather than in bind, so the nested RecyclerView keeps one adapter for the
     * holder's lifetime; its factories handle text and image detail rows.
     */
    private val detailsAdapter: DetailsAdapter

    init {
        val listFactories = listOf<TypedListViewHolderFactory<*>>(
            TextItemViewHolder.TextItemAdapterDelegate(),
            ImageItemViewHolder.ImageItemAdapterDelegate()
        )
        detailsAdapter = DetailsAdapter(listFactories)
        binding.myOfferContent.detailsRecyclerView.setupRecyclerView(detailsAdapter, gapWidth = 1)
    }

    override fun bind(item: ListItem) {
        // The cast is unconditional, so only OfferSelectedAction items may be routed to this
        // holder; any other ListItem throws ClassCastException.
        with(item as OfferSelectedAction) {

            // The listener is replaced on each bind, so a recycled row reports the offer it
            // currently shows, not an earlier one.
            itemView.setOnClickListener { onClickAction(myOffer) }

            val myOffer = this.myOffer
            with(binding.myOfferContent) {
                titleTextView.text = myOffer.title

                // Photo request: themed color placeholder, fallback drawable on error, 100 ms cross-fade
                val imageLoader = D3.a_2.a(photo.context)
                val request = O3.g_2.a_2(photo.context)
                request.c = myOffer.imageUrl
                request.f(photo)
                request.d(ColorDrawable(L6.d_2.g(itemView, 2130968816)))
                request.G = e1.a_2.c_2.b(itemView.context, R.drawable.ic_image_placeholder_small)
                request.F = 0
                request.c(100)
                imageLoader.c(request.a())

                val statistics = myOffer.statistics
                // The counters sit on the outer binding, not on myOfferContent, so the explicit
                // binding receiver is needed inside this with block.
                binding.viewsTextView.setQuantity(statistics.views)
                binding.followTextView.setQuantity(statistics.follows)
                binding.messagesTextView.setQuantity(statistics.messages)

                // Because this when is used as a value, adding a Detail subtype breaks compilation
                // until it gets a matching item here.
                val detailItems = myOffer.details.map { detail ->
                    when (detail) {
                        is Detail.TextAndOptionalImage -> OfferDetailItem.TextAndOptionalImageDetailItem(detail)
                        is Detail.NameAndValue -> OfferDetailItem.NameAndValueDetailItem(detail)
                    }
                }
                detailsAdapter.submitList(detailItems)

                priceNegotiable.isVisible = myOffer.priceNegotiable
                smartBadge.isVisible = myOffer.smartBadge

                with(myOffer.price) {
                    val offerPrice = amount.fromCents()
                    // The old price below uses the same style, so both amounts render alike.
                    priceTextView.text = CurrencyFormatter.format(
                        value = offerPrice,
                        style = CurrencyFormatter.FormatStyle.NoZeroMinorPartsStyle(
                            itemView.context,
                            2131165444
                        )
                    )
                    val offerOldPrice = oldAmount?.fromCents()
                    discountOldPrice.isVisible = offerOldPrice != null
                    discountLabel.isVisible = discountPercent != null

                    // The old price is struck through with a span; the empty-string fallback
                    // clears text left by a previously bound offer.
                    discountOldPrice.text = offerOldPrice?.let { oldPrice ->

                        val priceCharSequence = SpannableStringBuilder().also { sb ->
                            Spans.appendSpan(
                                sb,
                                CurrencyFormatter.format(
                                    value = oldPrice,
                                    style = CurrencyFormatter.FormatStyle.NoZeroMinorPartsStyle(
                                        itemView.context,
                                        2131165444
                                    )
                                ),
                                StrikethroughSpan()
                            )
                        }
                        priceCharSequence
                    } ?: ""

                    // The percent is formatted with priceFormat, for example 20 gives "20" and
                    // 33.333 gives "33.33", and then inserted into the string resource.
                    discountLabel.text = discountPercent?.let { percent ->
                        itemView.resources.getString(R.string.my_offer_discount, priceFormat.format(percent))
                    } ?: ""

                    // The container also stays visible for negotiable prices, even when there is
                    // no discount and no old price.
                    discountContainer.isVisible = discountPercent != null || offerOldPrice != null || myOffer.priceNegotiable
                }

                // Every branch sets both the text and the color; leaving the color out of one
                // branch would let a recycled row keep another type's color.
                when (myOffer.type) {
                    OfferType.BUY_NOW -> {
                        typeTextView.setTextColor(itemView.context.getColor(R.color.blue))
                        typeTextView.text =
                            itemView.context.getString(R.string.my_offer_buy_now)
                    }
                    OfferType.BIDDING -> {
                        typeTextView.text =
                            itemView.context.getString(R.string.my_offer_bidding)
                        typeTextView.setTextColor(itemView.context.getColor(R.color.green))
                    }
                    OfferType.CLASSIFIED -> {
                        typeTextView.text =
                            itemView.context.getString(R.string.my_offer_classified)
                        typeTextView.setTextColor(itemView.context.getColor(R.color.orange))
                    }
                }

                val shouldShowBadgesGroup = myOffer.badges.isNotEmpty()
                badges.isVisible = shouldShowBadgesGroup

                // Badges with a color use the filled chip layout and get that color as their
                // background; the others keep the layout's default background.
                val offerBadges = myOffer.badges.map { offerBadge ->
                    val layout = if (offerBadge.color != null) {
                        R.layout.chip_offer_badge_filled
                    } else {
                        R.layout.chip_offer_badge
                    }
                    val inflater = LayoutInflater.from(itemView.context)
                    val badgeChip = inflater.inflateChip(offerBadge.text, layout, null)
                    // This when is a value, so a new BadgeType must get an icon here before the
                    // code compiles.
                    val iconDrawableRes = when (offerBadge.type) {
                        BadgeType.ACTIVE_SELLER -> R.drawable.ic_badge_active_seller
                        BadgeType.FREE_DELIVERY -> R.drawable.ic_badge_free_delivery_sticker
                        BadgeType.SUPPORTS_GOAL -> R.drawable.ic_badge_contributes_in_goal
                        BadgeType.LOCAL_SUPPORTER -> R.drawable.ic_badge_supporter
                        BadgeType.NEW -> R.drawable.ic_badge_new_sticker
                    }
                    val icon = e1.a_2.c_2.b(itemView.context, iconDrawableRes)

                    badgeChip.chip.apply {
                        chipIcon = icon
                        text = offerBadge.text
                        offerBadge.color?.let { color ->
                            chipBackgroundColor = ColorStateList.valueOf(color)
                        }
                    }
                    badgeChip
                }

                with(badges) {
                    updateChips(offerBadges)
                }
            }
        }
    }

    companion object {
        /**
         * Shared across holders; "#.##" prints at most two decimals, drops trailing zeros and uses
         * the default locale's decimal separator.
         */
        private val priceFormat = DecimalFormat("#.##")
    }

    class DetailsAdapter(
        factories: List<TypedListViewHolderFactory<*>>
    ) :
        TypedListAdapter(factories)

    /**
     * Registers this holder with the list: rows are inflated through MyOfferInflater, and item
     * identity comes from SameOfferCheck on the offer id.
     */
    class MyOfferDelegate(
        onClickAction: MyOfferHandler
    ) : TypedListViewHolderFactory<OfferSelectedAction>(
        viewHolderType = MyOfferViewHolder::class.java,
        viewBindingInflater = MyOfferInflater(onClickAction),
        isSame = SameOfferCheck
    ) {
        lateinit var onOfferClick: (Offer) -> Unit
    }
}
