/*
 * Binds a category item to a selectable card. A card click calls the shared no-argument callback.
 * The title is a branded string when the item has a title and a generic one otherwise. The card's
 * selected state follows the item.
 */
package app.filters.adapter

import app.filters.listing.FilterItem.CategoryItem
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import app.viewbinding.SelectableCardBinding
import pl.ixdavia.android.lokalnie.R

class CategoryViewHolder(
    binding: SelectableCardBinding,
    val onClickCategory: () -> Unit
) : BindingViewHolder<SelectableCardBinding>(binding) {

    override fun bind(item: ListItem): Unit = with(binding as SelectableCardBinding) {
        with(item as CategoryItem) {
            selectableLayout.setOnClickListener { onClickCategory() }
            // Example: a non-null title becomes the single argument of the branded format string,
            // while a null title falls through the elvis to the plain category title.
            titleText.text = title?.let {
                itemView.resources.getString(
                    R.string.filter_category_content_title_with_brand,
                    it
                )
            } ?: itemView.resources.getString(R.string.filter_category_content_title)
            selectableLayout.isSelected = isSelected
        }
    }

    /**
     * Contents are compared with CategoryIdComparator, so two category items with equal ids count
     * as having the same contents.
     */
    class CategoryViewHolderFactory(
        onClickCategory: () -> Unit
    ) : TypedListViewHolderFactory<CategoryItem>(
        CategoryViewHolder::class.java,
        CategoryHolderFactory(onClickCategory),
        areContentsTheSame = CategoryIdComparator
    ) {
        lateinit var onClickCategoryListener: () -> Unit
    }
}
