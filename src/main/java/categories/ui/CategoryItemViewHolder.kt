/*
 * Binds one category entry: shows its name, loads its icon URL with Coil, sets the icon's
 * background color and reports clicks. CategoryItemDelegate pairs this holder with a
 * CategoryItemFactory built from the same callback.
 */
package categories.ui

import app.homepage.categories.CategoriesUiEvent
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.offers.Category2
import coil.load
import databinding.CategoryItemBinding

class CategoryItemViewHolder(
    binding: CategoryItemBinding,
    private val onClickCategory: (Category2) -> Unit,
) : BindingViewHolder<CategoryItemBinding>(binding) {

    override fun bind(item: ListItem) {
        // Items must be Item events, matching CategoryItemDelegate's type. Any other
        // type throws ClassCastException.
        item as CategoriesUiEvent.Item

        val category = item.category
        binding.categoryName.text = category.name
        binding.icon.load(category.iconUrl)
        binding.icon.setBackgroundColor(category.backgroundColor)
        // The listener captures this bind's category, so a recycled holder reports the item it
        // currently shows.
        binding.root.setOnClickListener { onClickCategory(category) }
    }

    class CategoryItemDelegate(
        val onClickCategory: (Category2) -> Unit
    ) : TypedListViewHolderFactory<CategoriesUiEvent.Item>(
        viewHolderClass = CategoryItemViewHolder::class.java,
        createViewHolder = CategoryItemFactory(onClickCategory))

}
