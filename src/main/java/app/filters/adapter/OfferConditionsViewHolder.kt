/*
 * Shows the offer-condition group as a card that holds a nested horizontal list of condition
 * chips. Each holder owns one inner adapter, built with a chip delegate whose factory carries the
 * toggle callback, so chip taps reach that callback as condition plus checked state. On every bind
 * the card title is set and the group's items are submitted to the inner adapter. The adapter
 * compares items by offerId for identity and by selected state for contents.
 */
package app.filters.adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.filters.listing.FilterItem
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.offer.OfferCondition2
import app.viewbinding.ListCardBinding
import pl.ixdavia.android.lokalnie.filters.R
import pl.ixdavia.android.lokalnie.filters.presentation.OfferConditionToggledCallback

class OfferConditionsViewHolder(
        binding: ListCardBinding,
        onClickOfferCondition: (OfferCondition2, Boolean) -> Unit
) : BindingViewHolder<FilterItem.OfferConditionGroupItem, ListCardBinding>(binding) {

    /**
     * The inner adapter is created once and lives as long as the holder. Recycling the holder for
     * another group only replaces the list through submitList.
     */
    private val adapter = OfferConditionsAdapter(listOf(
            ConditionChipViewHolder.ConditionChipDelegate(
                    viewHolderClass = ConditionChipViewHolder::class.java,
                    viewHolderFactory = ConditionChipFactory(onClickOfferCondition),
                    areItemsTheSame = ConditionIdentityComparator,
                    areContentsTheSame = ConditionCheckedComparator
            )
    ))

    init {
        with(binding) {
            recyclerView.apply {
                // A grid with one span and horizontal orientation lays the chips out in a single
                // scrolling row.
                layoutManager = GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false)
                //to disable blinking when an item is changed
                (itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false
                // The qualified reference picks the holder's adapter field, because inside apply a
                // bare adapter would mean the RecyclerView's own property.
                adapter = this@OfferConditionsViewHolder.adapter
            }
        }
    }

    class OfferConditionsDelegate(
            onClickOfferCondition: OfferConditionToggledCallback
    ) : TypedListViewHolderFactory<FilterItem.OfferConditionGroupItem>(
            viewHolderClass = OfferConditionsViewHolder::class.java,
            createViewHolder = OfferConditionsHolderFactory(onClickOfferCondition)
    ) {
        var onClickOfferCondition: ((OfferCondition2, Boolean) -> Unit)? = null
    }

    /**
     * Adds nothing to TypedListAdapter and serves as the type of this nested chip list.
     */
    internal class OfferConditionsAdapter(
            viewHolderFactories: List<TypedListViewHolderFactory<*>>
    ) : TypedListAdapter(viewHolderFactories)

    override fun bind(item: FilterItem.OfferConditionGroupItem) {
        binding.countText.text = itemView.resources.getString(R.string.conditions)
        /**
         * The group's chip items replace the inner list, and the comparators passed above decide
         * which chips count as unchanged.
         */
        adapter.submitList(item.items)
    }
}
