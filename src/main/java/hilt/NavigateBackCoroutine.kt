/*
 * Moves back one level in the subcategory path. At the root, meaning an empty or single-entry
 * path, it sets a dismiss effect instead. Otherwise it drops the last path entry, clears the
 * selection, writes the new data into view-model state, and then emits the new last entry's id on
 * pathEvents.
 */
package hilt

import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel
import subcategories.SubcategoriesAction
import subcategories.SubcategoriesViewState

class NavigateBackCoroutine(
    private val viewModel: SubcategoriesViewModel,
) : suspend (SubcategoriesViewState) -> Unit {
    override suspend fun invoke(state: SubcategoriesViewState) {
        val data = state.subcategoriesData

        if (data.path.isEmpty() || data.path.size == 1) {
            viewModel.setEffect(ClearEffectLambda)
            return
        }

        // Example: path [A, B, C] becomes [A, B] and B's id is emitted; since the path had at
        // least two entries, last() always has one left.
        with(data) {
            copy(
                path = path.dropLast(1),
                selectedSubcategoryId = emptyList(),
            )
        }.apply {
            viewModel.setState { copy(subcategoriesData = this@apply) }
            viewModel.pathEvents.emit(this.path.last().id)
        }
    }

    /**
     * Ignores the state it is given and always yields DismissAction.
     */
    object ClearEffectLambda : (SubcategoriesViewState) -> SubcategoriesAction {
        override fun invoke(state: SubcategoriesViewState): SubcategoriesAction = SubcategoriesAction.DismissAction
    }
}
