/*
 * Produces CategoryItemViewHolder instances: each call inflates a fresh CategoryCardBinding under
 * the parent without attaching it and gives the holder the stored callback, which receives the
 * clicked Category.
 */
package category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.CategoryCardBinding
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.categories.presentation.CategoryClickAction

/** Factory that produces item holders for selectable items.  */
internal class CategoryItemFactory(onCategorySelected: CategoryClickAction) :
    (LayoutInflater, ViewGroup) -> CategoryItemViewHolder {

    /**
     * Kept as a plain function type, which is the type the holder takes.
     */
    private val onCategorySelected: (Category) -> Unit = onCategorySelected

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CategoryItemViewHolder =
        CategoryItemViewHolder(
            CategoryCardBinding.inflate(inflater, parent, false),
            onCategorySelected
        )
}
