/*
 * Creates CategoryHeaderViewHolder instances: each invocation inflates a CategoryCardBinding for
 * the given parent without attaching it and passes the stored callback, which the holder calls
 * with the header's category when the card is clicked.
 */
package category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.CategoryCardBinding
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.categories.presentation.OpenCategoryAction

/** Factory that produces item holders for the parent category header.  */
internal class CategoryHeaderFactory(onCategorySelected: OpenCategoryAction) :
    (LayoutInflater, ViewGroup) -> CategoryHeaderViewHolder {

    private val onCategorySelected: (Category) -> Unit = onCategorySelected

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): CategoryHeaderViewHolder =
        CategoryHeaderViewHolder(
            CategoryCardBinding.inflate(inflater, parent, false),
            onCategorySelected
        )
}
