/*
 * Shows a card holding a nested list of delivery options. Each section holder builds its own
 * DeliveryOptionsAdapter once, with a single factory that creates option holders through
 * DeliveryOptionFactory using the section's onSelectDelivery. Option clicks therefore go straight
 * to that callback without passing through the section. Binding sets the card title and submits
 * the group's items to the nested adapter.
 */
package app.filters.adapter

import app.filters.listing.FilterItem.DeliveryFilterGroupItem
import app.filters.listing.FilterItem.DeliveryFilterGroupItem.DeliveryFilterItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.viewbinding.ListCardBinding
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter

class DeliverySectionViewHolder(
    binding: ListCardBinding,
    onSelectDelivery: (DeliveryFilter, Boolean) -> Unit
) : BindingViewHolder<ListCardBinding>(binding) {

    private val optionsAdapter = DeliveryOptionsAdapter(
        listOf(
            DeliveryOptionViewHolder.DeliveryOptionViewHolderFactory(
                DeliveryOptionViewHolder::class.java,
                DeliveryOptionFactory(onSelectDelivery),
                null,
                null
            )
        )
    ).apply {
        // The adapter is attached to the card's RecyclerView once, at construction, and bind only
        // submits new lists, so a recycled section keeps the same adapter.
        binding.recyclerView.setupRecyclerView(this, 1)
    }

    override fun bind(item: ListItem): Unit = with(binding as ListCardBinding) {
        countText.text = itemView.resources.getString(R.string.filter_delivery_content_title)
        optionsAdapter.submitList((item as DeliveryFilterGroupItem).items)
    }

    class DeliveryOptionsAdapter(
        onItemFactories: List<TypedListViewHolderFactory<*>>
    ) : TypedListAdapter(onItemFactories)

    class DeliverySectionViewHolderFactory(
        onSelectDelivery: (DeliveryFilter, Boolean) -> Unit
    ) : TypedListViewHolderFactory<DeliveryFilterGroupItem>(
        DeliverySectionViewHolder::class.java,
        DeliverySectionFactory(onSelectDelivery)
    ) {
        lateinit var onSelectDelivery: (DeliveryFilter, Boolean) -> Unit
    }
}
