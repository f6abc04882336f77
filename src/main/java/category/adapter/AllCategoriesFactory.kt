/*
 * Builds AllCategoriesViewHolder instances: each call inflates a CategoryCardBinding under the
 * parent without attaching it and hands the holder the stored callback, which it runs on card
 * clicks.
 */
package category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.viewbinding.CategoryCardBinding
import pl.ixdavia.android.lokalnie.categories.presentation.ReloadCategoriesAction

internal class AllCategoriesFactory(onAllCategoriesSelected: ReloadCategoriesAction) :
    (LayoutInflater, ViewGroup) -> AllCategoriesViewHolder {

    /**
     * Kept as a plain function type, which is the type the holder takes.
     */
    private val onAllCategoriesSelected: () -> Unit = onAllCategoriesSelected

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): AllCategoriesViewHolder =
        AllCategoriesViewHolder(
            CategoryCardBinding.inflate(inflater, parent, false),
            onAllCategoriesSelected,
        )
}
