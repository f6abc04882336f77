/*
 * Shows the EU restriction banner as a collapsible list row with a title, a description and a link
 * button. bind sets the views from the item's expandable state and wires both buttons; the nested
 * Factory inflates the binding and passes the link callback into each holder.
 */
package offers.adapters

import androidx.core.view.isVisible
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.ui.binding2.ExpandableItemBinding
import ui.banner.EuRestrictionBannerItem

/**
 * openWebView is public so that ItemClickListener's WEB branch can call it.
 */
internal class ExpandableItemViewHolder(
    val openWebView: (String) -> Unit,
    binding: ExpandableItemBinding
) : BindingViewHolder<ExpandableItemBinding>(binding) {

    /**
     * Any item that is not an EuRestrictionBannerItem makes the cast throw.
     */
    override fun bind(item: ListItem) {
        item as EuRestrictionBannerItem
        val euRestriction = item.euRestriction

        val expandable = item.expandable

        binding.title.text = euRestriction.title

        // The description is shown only while expanded, and the arrow below matches it, -180f open
        // and 0f closed.
        binding.description.isVisible = expandable.isExpanded
        binding.description.text = euRestriction.description
        val rotation = if (expandable.isExpanded) -180f else 0f
        binding.arrow.rotation = rotation
        // New listeners are made on every bind, so a recycled holder acts on the item it was last
        // bound to.
        // The shared listeners' EXPAND and WEB branches (offers.adapters.ActionClickListener / ItemClickListener).
        binding.expandButton.setOnClickListener {
            // The click does not change description visibility; the new state has to come back
            // through onExpandClick and a later bind.
            val expand = expandable.isExpanded.not()
            binding.arrow.animate().rotation(if (expand) -180f else 0f).start()
            expandable.onExpandClick(expandable.copy(isExpanded = expand))
        }
        binding.linkButton.text = euRestriction.linkTitle
        // The URL is the one from the item at bind time.
        binding.linkButton.setOnClickListener { openWebView(euRestriction.linkUrl) }
    }

    /**
     * As a data class, two factories are equal only if they hold the same openWebView value.
     */
    data class Factory(
            val openWebView: (String) -> Unit
    ) : TypedListViewHolderFactory<EuRestrictionBannerItem>(
        ExpandableItemViewHolder::class.java,
        { inflater, parent -> ExpandableItemViewHolder(openWebView, ExpandableItemBinding.inflate(inflater, parent, false)) },
    )
}
