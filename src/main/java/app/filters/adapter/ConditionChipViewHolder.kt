/*
 * Binds one offer-condition item to a chip and reports taps to a callback, passing the condition
 * and the chip's checked state. ConditionChipDelegate registers this holder with the typed list
 * adapter. It takes the holder class, a factory, and two comparators that decide item identity and
 * content equality.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.filters.listing.FilterItem
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.offer.OfferCondition2
import app.viewbinding.ChipBinding
import pl.ixdavia.android.lokalnie.filters.R

class ConditionChipViewHolder(
        binding: ChipBinding,
        private val onClickOfferCondition: (OfferCondition2, Boolean) -> Unit
) : BindingViewHolder<FilterItem.OfferConditionItem, ChipBinding>(binding) {

    override fun bind(item: FilterItem.OfferConditionItem) {
        binding.chip.apply {
            // The chip's layout params are cast to margin params, and the end margin is set from a
            // dimension resource to space out neighbouring chips. This runs again on every bind.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginEnd = itemView.resources.getDimensionPixelSize(
                        R.dimen.filters_chip_margin_horizontal)
            }
        }

        binding.chip.apply {
            text = item.offerCondition.title
            isChecked = item.isSelected
            isCloseIconVisible = false
            // The checked state is read when the click happens, not taken from item.isSelected at
            // bind time.
            setOnClickListener {
                onClickOfferCondition(item.offerCondition, isChecked)
            }
        }
    }

    /**
     * viewHolderClass goes through an unchecked cast to Class<ConditionChipViewHolder>, so callers
     * must pass ConditionChipViewHolder::class.java, as OfferConditionsViewHolder does.
     */
    class ConditionChipDelegate(
            viewHolderClass: Class<*>,
            viewHolderFactory: (LayoutInflater, ViewGroup) -> ConditionChipViewHolder,
            areItemsTheSame: (ListItem, ListItem) -> Boolean,
            areContentsTheSame: (ListItem, ListItem) -> Boolean
    ) : TypedListViewHolderFactory<FilterItem.OfferConditionItem>(
            viewHolderClass as Class<ConditionChipViewHolder>,
            viewHolderFactory,
            areItemsTheSame,
            areContentsTheSame
    )
}
