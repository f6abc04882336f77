/*
 * Creates category item holders by inflating the item layout unattached to its parent and giving
 * every holder the same click callback.
 */
package categories.ui

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import app.offers.Category2
import databinding.CategoryItemBinding

class CategoryItemFactory(
    private val onClickCategory: (Category2) -> Unit
) : (LayoutInflater, ViewGroup) -> CategoryItemViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CategoryItemViewHolder {
        val view = inflater.inflate(R.layout.category_item, parent, false)
        val binding = CategoryItemBinding.bind(view)
        return CategoryItemViewHolder(
            binding = binding,
            onClickCategory = onClickCategory
        )
    }
}
