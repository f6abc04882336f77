package category.adapter

import android.view.View
import app.categories3.CategoriesEvent
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.ItemCardBinding

internal class AllCategoriesViewHolder(
    binding: ItemCardBinding,
    private val onAllCategoriesSelected: () -> Unit,
) : BindingViewHolder(binding) {

    override fun bind(item: ListItem) {
        // This throws ClassCastException if any item other than AllCategories reaches this holder.
        item as CategoriesEvent.AllCategories

        val itemCardBinding = this.binding as ItemCardBinding
        // The all-categories card never shows the checkmark.
        itemCardBinding.selectedCheckmark.visibility = View.GONE
        itemCardBinding.offerCount.run {
            // Both visibility and text follow the nullable count, so a recycled card never keeps
            // an old count.
            visibility = item.totalOfferCount?.let { View.VISIBLE } ?: View.GONE
            text = item.totalOfferCount?.toString()
        }
        itemCardBinding.icon.setImageResource(2131231019)
        itemCardBinding.titleText.setText(
            itemView.resources.getString(
                2131951706,
            ),
        )
        // Each bind replaces the previous click listener.
        itemCardBinding.card.setOnClickListener {
            onAllCategoriesSelected()
        }
    }

    internal class AllCategoriesDelegate(
        itemClass: Class<CategoriesEvent.AllCategories>,
        areItemsTheSame: (ListItem, ListItem) -> Boolean,
        areContentsTheSame: (ListItem, ListItem) -> Boolean,
        changePayload: (ListItem, ListItem) -> Any?,
        defaultMatcher: Int,
    ) : TypedListViewHolderFactory<CategoriesEvent.AllCategories>(
        itemClass,
        areItemsTheSame,
        areContentsTheSame,
        changePayload,
        defaultMatcher,
    )
}
