/*
 * Renders one offer card: bind fills the title, photo, statistics, details, price, discount, type
 * subtitle and badge chips from an OfferViewAction.Offer item. A nested DetailsAdapter with text
 * and image delegates shows the offer details and gets a new list on each bind. MyOfferDelegate
 * builds these holders for the outer list and treats two items as the same when their offer ids
 * match. Clicking the card passes the bound offer to onClickAction.
 */
package selling.myoffers

import pl.ixdavia.android.lokalnie.R
import alloffers.toolbar.OfferViewAction
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.content.ContextCompat
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.stats.Badge
import app.stats.BadgeType
import app.stats.Offer
import app.stats.OfferDetail
import app.stats.OfferType
import app.ui.binding2.MyOfferBinding
import app.ui.text.ChipUtils
import app.ui.text.CurrencyFormatter
import app.ui.text.CurrencyFormatter.FormatStyle
import app.ui.text.IdChip
import app.ui.text.appendSpanned as appendSpan
import coil.imageLoader
import coil.request.ImageRequest
import price.fromCents
import java.text.DecimalFormat

class MyOfferViewHolder constructor(
        binding: MyOfferBinding,
        val onClickAction: (Offer) -> Unit
) : BindingViewHolder<MyOfferBinding>(binding) {

    /**
     * One details adapter per holder, reused across binds; each bind replaces its list instead of
     * creating a new adapter.
     */
    private val detailsAdapter = DetailsAdapter(
            listOf(
                    TextItemViewHolder.TextItemAdapterDelegate(),
                    ImageItemViewHolder.ImageItemAdapterDelegate()
            )
    )

    init {
        // Done once at construction; bind only submits new lists to the already attached adapter.
        binding.myOfferContent.detailsRecyclerView.setupRecyclerView(detailsAdapter, 1)
    }

    override fun bind(item: ListItem) {
        // Smart cast for the rest of bind; any other ListItem type throws ClassCastException here.
        item as OfferViewAction.Offer
        binding.myOfferContent.let { content ->
            itemView.setOnClickListener { onClickAction(item.myOffer) }
            val offer = item.myOffer
            content.badgeText.text = offer.title

            val avatar = content.photo
            // Coil loads asynchronously into the photo view: the gray placeholder shows until
            // loading ends, and the gallery icon replaces it on failure.
            avatar.context.imageLoader.enqueue(
                    ImageRequest.Builder(avatar.context).apply {
                        data(offer.imageUrl)
                        target(avatar)
                        placeholder(ColorDrawable(itemView.context.getColor(R.color.gray_200)))
                        error(ContextCompat.getDrawable(itemView.context, R.drawable.ic_image_gallery_24x24))
                        crossfade(100)
                    }.build()
            )
            offer.statistics.let { statistics ->
                binding.views.setQuantity(statistics.views)
                binding.follows.setQuantity(statistics.follows)
                binding.messages.setQuantity(statistics.messages)
            }
            // The when is used as a value without else, so these two cases cover every
            // OfferDetail; each detail is wrapped in the list item matching its variant.
            detailsAdapter.submitList(
                    offer.details.map { offerDetail ->
                        when (offerDetail) {
                            is OfferDetail.TextAndOptionalImage -> {
                                OfferViewAction.Offer.OfferDetailItem.TextAndOptionalImageItem(
                                        offerDetail
                                )
                            }
                            is OfferDetail.NameAndValue -> {
                                OfferViewAction.Offer.OfferDetailItem.NameAndValueItem(
                                        offerDetail
                                )
                            }
                        }
                    }
            )
            content.priceNegotiable.visibility = if (offer.priceNegotiable) VISIBLE else GONE
            content.smartBadge.visibility = if (offer.smartBadge) VISIBLE else GONE
            offer.price.also {
                // The amount is converted from cents before formatting; the formatted current
                // price is written into the date view.
                val price = it.amount.fromCents()
                val priceLabel = CurrencyFormatter.format(
                        price,
                        FormatStyle.WithNoZeroMinorParts(itemView.context, R.dimen.font_size_12sp)
                )
                content.date.text = priceLabel
                // A null old amount gives a null oldPrice, which hides the old price view and sets
                // its text to empty.
                val oldPrice = it.oldAmount?.let { oldAmount -> oldAmount.fromCents() }
                content.discountOldPrice.visibility = if (oldPrice != null) VISIBLE else GONE
                content.discountLabel.visibility = if (it.discount != null) VISIBLE else GONE
                // The old price is appended with a StrikethroughSpan so it shows crossed out.
                content.discountOldPrice.text = oldPrice?.let {
                    SpannableStringBuilder().apply {
                        val string = CurrencyFormatter.format(
                                it,
                                FormatStyle.WithNoZeroMinorParts(itemView.context, R.dimen.font_size_12sp)
                        )
                        appendSpan(string, StrikethroughSpan())
                    }
                } ?: ""
                // priceFormat keeps at most two decimals and drops trailing zeros, e.g. 10.0 gives
                // 10 and 12.5 gives 12.5.
                content.discountLabel.text = if (it.discount != null) itemView.resources.getString(R.string.app_price_chip_label, priceFormat.format(it.discount)) else ""
                // The container hides only when there is no discount, no old price and the price
                // is not negotiable; any one of these keeps it visible.
                content.discountContainer.visibility = if (it.discount == null && oldPrice == null && !offer.priceNegotiable) GONE else VISIBLE
            }
            // Each listed type sets both subtitle text and color; any other type leaves them as
            // they were from earlier binds of this holder.
            when (offer.type) {
                OfferType.BUY_NOW -> {
                    content.subtitle.setTextColor(itemView.context.getColor(R.color.green_800))
                    content.subtitle.text = itemView.context.getString(R.string.bid_now_title)
                }
                OfferType.BIDDING -> {
                    content.subtitle.text = itemView.context.getString(R.string.already_bid)
                    content.subtitle.setTextColor(itemView.context.getColor(R.color.turquoise_800))
                }
                OfferType.CLASSIFIED -> {
                    content.subtitle.text = itemView.context.getString(R.string.bidding_title)
                    content.subtitle.setTextColor(itemView.context.getColor(R.color.orange))
                }
                else -> {
                }
            }

            val badges = offer.badges
            // Chips are rebuilt from the current badges on every bind; an empty list hides the
            // chip group.
            content.badges.visibility = (if (badges.isNotEmpty()) VISIBLE else GONE)
            ChipUtils.updateChips(content.badges, badges.map(::inflateChip))
        }
    }

    /**
     * Uses the colored chip layout when the badge has a color; the when over BadgeType is an
     * expression, so every type maps to an icon.
     */
    private fun inflateChip(badge: Badge): IdChip<String> {
        val layout = if (badge.color != null) R.layout.app_badged_chip else R.layout.app_badge
        return ChipUtils.inflateChip(LayoutInflater.from(itemView.context), badge.text, layout, null)
                .apply {
                    val drawableRes = when (badge.type) {
                        BadgeType.FREE_DELIVERY -> R.drawable.ic_free_delivery
                        BadgeType.SUPPORTS_GOAL -> R.drawable.ic_supports_goal
                        BadgeType.ACTIVE_SELLER -> R.drawable.ic_active_seller
                        BadgeType.NEW -> R.drawable.ic_new
                        BadgeType.LOCAL_SUPPORTER -> R.drawable.ic_local_supporter_24x24
                    }
                    chip.chipIcon = ContextCompat.getDrawable(itemView.context, drawableRes)
                    chip.text = badge.text
                    badge.color?.let {
                        // The color is applied as a single-state ColorStateList, so the background
                        // is the same in every chip state.
                        chip.chipBackgroundColor = ColorStateList.valueOf(it.toInt())
                    }
                }
    }

    class DetailsAdapter(
            viewHolderFactories: List<TypedListViewHolderFactory<*>>
    ) : TypedListAdapter(viewHolderFactories)

    class MyOfferDelegate constructor(private val onClickAction: (Offer) -> Unit) : TypedListViewHolderFactory<OfferViewAction.Offer>(
            MyOfferViewHolder::class.java,
            { inflater, parent ->
                MyOfferViewHolder(
                        MyOfferBinding.inflate(inflater, parent, false),
                        onClickAction
                )
            },
            MyOfferItemComparator::invoke
    ) {
        // Two items count as the same entry when their offer ids match, regardless of other
        // fields.
        object MyOfferItemComparator : (OfferViewAction.Offer, OfferViewAction.Offer) -> Boolean {
            override fun invoke(
                    oldItem: OfferViewAction.Offer,
                    newItem: OfferViewAction.Offer
            ): Boolean {
                return oldItem.myOffer.id == newItem.myOffer.id
            }
        }
    }

    companion object {
        /**
         * Shared by every holder; its only use is the discount label.
         */
        @Deprecated("")
        private val priceFormat = DecimalFormat("#.##")
    }
}
