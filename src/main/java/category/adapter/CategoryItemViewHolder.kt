/*
 * Binds a CategoriesEvent.Item to a category card. It shows the name, an optional offer count, an
 * icon loaded with Coil from iconUrl, and a chevron or a checkmark depending on isLeaf. Clicks
 * send the item's Category to the callback. CategoryItemDelegate registers the holder for Item
 * entries and passes an areItemsTheSame comparison through to the base factory.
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
import coil.load
import pl.ixdavia.android.lokalnie.categories.domain.model.Category

/** View holder for list items representing categories. */
internal class CategoryItemViewHolder(
    binding: CategoryCardBinding,
    private val onCategorySelected: (Category) -> Unit,
) : BindingViewHolder<CategoryCardBinding>(binding) {

    override fun bind(item: ListItem) {
        item as CategoriesEvent.Item
        val itemBinding = this.binding as CategoryCardBinding
        val category = item.category
        itemBinding.titleText.setText(category.name)
        itemBinding.offerCount.run {
            visibility = category.offerCount?.let { View.VISIBLE } ?: View.GONE
            text = category.offerCount?.toString()
        }
        // Only an isLeaf equal to false shows the chevron; any other value hides it.
        itemBinding.nextSubcategoriesChevron.visibility =
            if (category.isLeaf == false) View.VISIBLE else View.GONE
        // The checkmark needs both a selected item and isLeaf equal to true. A selected non-leaf
        // category therefore shows the chevron but no checkmark.
        itemBinding.selectedCheckmark.visibility =
            if (item.isSelected && category.isLeaf == true) View.VISIBLE else View.GONE
        itemBinding.icon.run {
            visibility = if (category.iconUrl == null) View.GONE else View.VISIBLE
            load(category.iconUrl)
        }
        itemBinding.card.setOnClickListener { onCategorySelected(category) }
    }

    /** Delegate for producing a list of item holders for category. */
    internal class CategoryItemDelegate(
        viewHolderClass: Class<CategoryItemViewHolder>,
        createViewHolder: (LayoutInflater, ViewGroup) -> CategoryItemViewHolder,
        areItemsTheSame: (CategoriesEvent.Item, CategoriesEvent.Item) -> Boolean,
    ) : TypedListViewHolderFactory<CategoriesEvent.Item>(
        viewHolderClass,
        createViewHolder,
        areItemsTheSame = areItemsTheSame,
    )
}
