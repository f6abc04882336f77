/*
 * Shows one selectable condition row. The delegate builds the holder with a click handler, and
 * bind fills in the title, description and selection state. Tapping the row sends its condition
 * string back through that handler.
 */
package app.listing.ui

import android.view.View
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.pages.ConditionItem
import ui.binding2.ActionItemBinding

class ActionItemViewHolder(
    binding: ActionItemBinding,
    private val performAction: (String) -> Unit
) : BindingViewHolder<ActionItemBinding>(binding) {

    override fun bind(item: ListItem) {
        // Any item that is not a ConditionItem throws a ClassCastException here.
        item as ConditionItem
        val description = item.title
        binding.title.text = description
        binding.description.text = item.description
        binding.selected.visibility = if (item.selected) View.VISIBLE else View.GONE
        itemView.isSelected = item.selected
        itemView.contentDescription = description
        // The listener is replaced on every bind, so a recycled row reports the condition of the
        // item it currently shows.
        itemView.setOnClickListener { performAction(item.condition) }
    }

    /**
     * Rows are matched across list updates by their condition string alone.
     */
    class ActionItemAdapterDelegate(
        private val handler: ((String) -> Unit)
    ) : TypedListViewHolderFactory<ConditionItem>(
        viewHolderClass = ActionItemViewHolder::class.java,
        createViewHolder = { inflater, parent ->
            ActionItemViewHolder(
                ActionItemBinding.inflate(inflater, parent, false),
                performAction = handler
            )
        },
        areItemsTheSame = { oldItem, newItem -> oldItem.condition == newItem.condition },
        areContentsTheSame = null,
        56
    )
}
