/*
 * Builds PopCategoryViewHolder instances: each call inflates a ButtonCardBinding, not the category
 * card used by the other holders, under the parent without attaching it. It passes the stored
 * callback, which takes a nullable Category.
 */
package category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.ButtonCardBinding
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.categories.presentation.CategorySelectedAction

internal class PopCategoryFactory(onCategorySelected: CategorySelectedAction) :
    (LayoutInflater, ViewGroup) -> PopCategoryViewHolder {

    private val onCategorySelected: (Category?) -> Unit = onCategorySelected

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): PopCategoryViewHolder =
        PopCategoryViewHolder(
            ButtonCardBinding.inflate(inflater, parent, false),
            onCategorySelected,
        )
}
