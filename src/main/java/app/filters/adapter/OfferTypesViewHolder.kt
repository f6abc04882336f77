/*
 * Shows the offer-type group as a card holding a nested horizontal list of offer-type chips. Each
 * holder builds one inner adapter with an OfferTypeViewHolder delegate, made from
 * OfferTypeChipFactory and the OfferTypeDiffCallback and CheckedDiffCallback comparators. On every
 * bind the card title is set and the group's items are submitted to that adapter. Chip taps reach
 * the toggle callback as offer type plus a boolean.
 */
package app.filters.adapter

import androidx.recyclerview.widget.GridLayoutManager
import app.filters.listing.FilterItem
import app.list.ItemBindingViewHolder as BindingViewHolder
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.viewbinding.ListCardBinding
import pl.ixdavia.android.lokalnie.filters.R
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType
import pl.ixdavia.android.lokalnie.filters.presentation.OfferTypeToggledCallback

class OfferTypesViewHolder(
        binding: ListCardBinding,
        onClickOfferType: (OfferType, Boolean) -> Unit
) : BindingViewHolder<FilterItem.OfferTypeGroupItem, ListCardBinding>(binding) {

    /**
     * Built once per holder, so rebinding the holder to a new group only swaps the submitted list.
     */
    private val adapter = OfferTypesAdapter(listOf(
            OfferTypeViewHolder.OfferTypeAdapterDelegate(
                    viewHolderClass = OfferTypeViewHolder::class.java,
                    inflaterFunction = OfferTypeChipFactory(onClickOfferType),
                    itemsMatch = OfferTypeDiffCallback,
                    contentsMatch = CheckedDiffCallback
            )
    ))

    init {
        with(binding) {
            recyclerView.apply {
                // One span in horizontal orientation keeps all chips in a single scrolling row.
                layoutManager = GridLayoutManager(itemView.context, 1, GridLayoutManager.HORIZONTAL, false)
                //to disable blinking when one item is changed
                (itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false
                adapter = this@OfferTypesViewHolder.adapter
            }
        }
    }

    class OfferTypesDelegate(
            onClickOfferType: OfferTypeToggledCallback
    ) : TypedListViewHolderFactory<FilterItem.OfferTypeGroupItem>(
            viewHolderClass = OfferTypesViewHolder::class.java,
            createViewHolder = OfferTypesHolderFactory(onClickOfferType)
    ) {
        var onClickOfferType: ((OfferType, Boolean) -> Unit)? = null
    }

    /**
     * Adds nothing to TypedListAdapter and serves as the type of this nested offer-type list.
     */
    internal class OfferTypesAdapter(
            viewHolderFactories: List<TypedListViewHolderFactory<*>>
    ) : TypedListAdapter(viewHolderFactories)

    override fun bind(item: FilterItem.OfferTypeGroupItem) {
        binding.countText.text = itemView.resources.getString(R.string.offer_type)
        /**
         * The group's items replace the inner list, and the delegate's comparators decide which
         * chips count as unchanged.
         */
        adapter.submitList(item.items)
    }
}
