/*
 * Defines a list view holder built from the category layout, plus a factory delegate that creates
 * it for SingletonModule items. Binding only casts the item to SingletonModule and sets no view
 * state.
 */
package app.di.singleton

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.LayoutViewHolder
import app.list.ListItem
import app.list.TypedListViewHolderFactory
import pl.ixdavia.android.lokalnie.R

class CategoryViewHolder(
    viewGroup: ViewGroup,
    layoutId: Int
) : LayoutViewHolder<ListItem>(viewGroup, layoutId) {

    override fun bind(item: ListItem) {
        // Any ListItem that is not a SingletonModule makes this cast throw ClassCastException.
        item as SingletonModule
    }

    class CategoryDelegate : TypedListViewHolderFactory<SingletonModule>(
        CategoryViewHolder::class.java,
        object : (LayoutInflater, ViewGroup) -> CategoryViewHolder {
            override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CategoryViewHolder {
                return CategoryViewHolder(parent, R.layout.category_view_holder)
            }
        }
    )
}
