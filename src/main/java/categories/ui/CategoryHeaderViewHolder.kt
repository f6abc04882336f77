/*
 * Shows a category header tile for list items of type CategoriesUiEvent.OnRetry. The delegate
 * registers the holder class with its inflating factory for that item type, and the holder binds
 * nothing from the item.
 */
package categories.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.homepage.categories.CategoriesUiEvent
import app.list.BindingViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import databinding.CategoryHeaderBinding

/**
 * A grey category tile the home carousel shows for each OnRetry entry while categories load.
 */
class CategoryHeaderViewHolder(binding: CategoryHeaderBinding) : BindingViewHolder<CategoryHeaderBinding>(binding) {

    override fun bind(item: ListItem) {
        // The cast only checks the item's type. Any other item throws ClassCastException, and no
        // view is filled.
        item as CategoriesUiEvent.OnRetry
    }

    class CategoryHeaderDelegate(
        viewHolderClass: Class<CategoryHeaderViewHolder>,
        createViewHolder: (LayoutInflater, ViewGroup) -> CategoryHeaderViewHolder,
    ) : TypedListViewHolderFactory<CategoriesUiEvent.OnRetry>(viewHolderClass, createViewHolder)
}
