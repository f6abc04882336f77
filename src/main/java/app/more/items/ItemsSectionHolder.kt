/*
 * Shows one section as a title label above a nested list whose rows are chips, links or a licenses
 * entry. bind takes a ListCell.SectionCell, sets the title, prepares the inner RecyclerView with
 * this holder's own adapter and submits the section's cells, which the adapter sends to the
 * delegate registered for each cell type. ItemsSectionDelegate lets an outer list create these
 * holders for SectionCell items.
 */
package app.more.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.SeparatorDecoration
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.more2.ListCell
import ui.binding.CardListBinding

class ItemsSectionHolder(
    binding: CardListBinding,
    actionOpenExternal: (String) -> Unit,
    actionOpenLicenses: () -> Unit
) : BindingViewHolder<CardListBinding>(binding) {

    /**
     * The holder creates one adapter when it is constructed. Both external-link delegates share
     * actionOpenExternal, while the licenses delegate gets actionOpenLicenses and passes no diff
     * callbacks.
     */
    private val adapter = ItemsAdapter(
        listOf(
            ChipViewHolder.ChipDelegate(ChipViewHolder::class.java, ChipInflater(actionOpenExternal), ChipItemDiffCallback, null, 56),
            LinkViewHolder.LinkDelegate(LinkViewHolder::class.java, LinkInflater(actionOpenExternal), LinkItemDiffCallback, null, 56),
            LicensesViewHolder.LicensesDelegate(LicensesViewHolder::class.java, LicensesInflater(actionOpenLicenses), null, null, 60)
        )
    )

    override fun bind(item: ListItem) {
        // Any other item type throws ClassCastException, so the outer adapter must send only
        // SectionCell items here.
        val section = item as ListCell.SectionCell
        binding.label.text = section.title
        binding.recyclerView.run {
            setupRecyclerView(this@ItemsSectionHolder.adapter, 1)
            addItemDecoration(SeparatorDecoration(this))
        }
        adapter.submitList(section.cells)
    }

    class ItemsAdapter(delegates: List<TypedListViewHolderFactory<*>>) :
        TypedListAdapter(delegates)

    /**
     * This is the delegate typed to SectionCell. SameIdComparator fits its areItemsTheSame slot
     * and compares sections by title.
     */
    class ItemsSectionDelegate(
        viewHolderClass: Class<*>,
        inflateWithBinding: (
            LayoutInflater,
            ViewGroup
        ) -> ItemsSectionHolder,
        areItemsTheSame: ((ListCell.SectionCell, ListCell.SectionCell) -> Boolean)?,
        areContentsTheSame: ((ListCell.SectionCell, ListCell.SectionCell) -> Boolean)?,
        flags: Int
    ) : TypedListViewHolderFactory<ListCell.SectionCell>(viewHolderClass, inflateWithBinding, areItemsTheSame, areContentsTheSame, flags)
}
