/*
 * Shows one offer type as a checkable chip and turns a tap into a callback carrying the type and
 * its requested new selection. The nested delegate ties this holder class to its inflater and to
 * the two match functions that a typed list adapter uses to diff offer-type items. Each bind
 * rewrites the margin, label, checked state and click listener, so a recycled chip keeps nothing
 * from its previous item.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import app.filters.listing.FilterItem.OfferTypeItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.ChipBinding
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType
import pl.ixdavia.android.lokalnie.R

internal class OfferTypeViewHolder(
    binding: ChipBinding,
    private val onClickOfferType: (OfferType, Boolean) -> Unit
) : BindingViewHolder<ChipBinding>(binding) {

    class OfferTypeAdapterDelegate(
        viewHolderClass: Class<OfferTypeViewHolder>,
        inflaterFunction: (LayoutInflater, ViewGroup) -> OfferTypeViewHolder,
        itemsMatch: (OfferTypeItem, OfferTypeItem) -> Boolean,
        contentsMatch: (OfferTypeItem, OfferTypeItem) -> Boolean,
    ) : TypedListViewHolderFactory<OfferTypeItem>(
        viewHolderClass,
        inflaterFunction,
        itemsMatch,
        contentsMatch
    )

    override fun bind(item: ListItem) {
        /**
         * Unchecked cast: an item of any other type here throws ClassCastException.
         */
        val offerTypeItem = item as OfferTypeItem
        with(binding.chip) {
            // spacing between neighbouring chips
            layoutParams = (layoutParams as MarginLayoutParams).apply {
                marginEnd = itemView.resources.getDimensionPixelSize(
                    R.dimen.chip_group_margin_end
                )
            }
            text = itemView.resources.getString(
                when (offerTypeItem.offerType) {
                    OfferType.BUY_NOW -> R.string.offer_type_chip_buy_now
                    OfferType.BIDDING -> R.string.offer_type_chip_bidding
                    OfferType.CLASSIFIED -> R.string.offer_type_chip_classified
                }
            )
            isChecked = offerTypeItem.isSelected
            isCloseIconVisible = false
            setOnClickListener{
                // Sends the negation of the bound state, so tapping a selected chip asks for it to
                // be deselected. Whatever check state the chip shows after the tap is replaced
                // from isSelected on the next bind.
                onClickOfferType(
                    offerTypeItem.offerType,
                    !offerTypeItem.isSelected,
                )
            }
        }
    }
}
