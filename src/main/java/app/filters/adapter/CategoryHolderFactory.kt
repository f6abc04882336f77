/*
 * Builds a CategoryViewHolder from an inflated SelectableCardBinding, passing on the click
 * callback given at construction; CategoryViewHolderFactory uses it as its view binder.
 */
package app.filters.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.SelectableCardBinding

class CategoryHolderFactory(
    private val onClickCategory: () -> Unit
) : Function2<LayoutInflater, ViewGroup, CategoryViewHolder> {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup): CategoryViewHolder =
        SelectableCardBinding.inflate(inflater, container).let {
            CategoryViewHolder(
                it,
                onClickCategory
            )
        }
}
