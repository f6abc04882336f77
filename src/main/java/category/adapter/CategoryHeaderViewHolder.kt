/*
 * Binds a CategoriesEvent.ParentCategory entry to a category card. The title is a formatted
 * resource string containing the category name, the checkmark follows isSelected, the offer badge
 * follows offerCount and the icon is always hidden. Card clicks pass the header's category back to
 * the callback, and CategoryHeaderDelegate pairs this holder with the ParentCategory item type.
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
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

/** View holder for the list item representing the parent category. */
internal class CategoryHeaderViewHolder(
    binding: CategoryCardBinding,
    private val onCategorySelected: (Category) -> Unit,
) : BindingViewHolder<CategoryCardBinding>(binding) {

    override fun bind(item: ListItem) {
        item as CategoriesEvent.ParentCategory

        val itemCardBinding = this.binding as CategoryCardBinding
        // Both branches are set explicitly, so a reused holder does not keep the previous item's
        // checkmark.
        itemCardBinding.selectedCheckmark.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        itemCardBinding.titleText.setText(
            itemView.resources.getString(
                2131951707,
                item.category.name,
            ),
        )
        itemCardBinding.offerCount.run {
            visibility = if (item.category.offerCount == null) View.GONE else View.VISIBLE
            text = item.category.offerCount?.toString()
        }
        itemCardBinding.icon.visibility = View.GONE
        // The listener captures this item, so rebinding replaces it with one for the new category.
        itemCardBinding.card.setOnClickListener {
            onCategorySelected(
                item.category,
            )
        }
    }

    /** Delegate for producing a list of item holders for header category. */
    internal class CategoryHeaderDelegate(
        viewHolderClass: Class<CategoryHeaderViewHolder>,
        createViewHolder: (LayoutInflater, ViewGroup) -> CategoryHeaderViewHolder,
    ) : TypedListViewHolderFactory<CategoriesEvent.ParentCategory>(
        viewHolderClass,
        createViewHolder,
    )
}
