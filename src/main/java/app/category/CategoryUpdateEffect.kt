/*
 * Produces the action asking the user to confirm a category selection, pairing the captured action
 * data with the constructor state's change-category metadata rather than invoke's argument.
 */
package app.category

import categories.CategoryAction
import categories.CategoryActionData
import categories.CategoryViewState

internal class CategoryUpdateEffect(private val actionData: CategoryActionData, private val state: CategoryViewState) :
    (CategoryViewState) -> CategoryAction {
    override fun invoke(p1: CategoryViewState): CategoryAction {
        return CategoryAction.ConfirmSelectingCategory(
            categoryActionData = actionData,
            metadata = state.changeCategoryMetadata
        )
    }
}
