/*
 * Shows the CategoriesEvent.AllCategories entry on a category card and runs a no-argument callback
 * when the card is clicked. AllCategoriesDelegate pairs this holder class and its creation
 * function with the AllCategories item type.
 */
package category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import app.categories3.CategoriesEvent
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.CategoryCardBinding

internal class AllCategoriesViewHolder(
    binding: CategoryCardBinding,
    private val onAllCategoriesSelected: () -> Unit,
) : BindingViewHolder<CategoryCardBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast throws ClassCastException for any other ListItem type.
        item as CategoriesEvent.AllCategories

        val itemCardBinding = this.binding as CategoryCardBinding
        itemCardBinding.selectedCheckmark.visibility = View.GONE
        itemCardBinding.offerCount.run {
            // A null count hides the badge and clears its text, so a reused holder does not keep
            // the previous item's count.
            visibility = item.totalOfferCount?.let { View.VISIBLE } ?: View.GONE
            text = item.totalOfferCount?.toString()
        }
        itemCardBinding.icon.setImageResource(2131231019)
        itemCardBinding.titleText.setText(
            itemView.resources.getString(
                2131951706,
            ),
        )
        itemCardBinding.card.setOnClickListener {
            onAllCategoriesSelected()
        }
    }

    internal class AllCategoriesDelegate(
        viewHolderClass: Class<AllCategoriesViewHolder>,
        createViewHolder: (LayoutInflater, ViewGroup) -> AllCategoriesViewHolder,
    ) : TypedListViewHolderFactory<CategoriesEvent.AllCategories>(
        viewHolderClass,
        createViewHolder,
    )
}
