/*
 * Turns a validation failure into a failed form-state action carrying its validation errors; the
 * view state argument is unused.
 */
package app.category

import categories.CategoryAction
import categories.CategoryViewState
import form.draft.ValidationResult

internal class ShowCategoriesEffect(private val result: ValidationResult.Failure) :
    (CategoryViewState) -> CategoryAction {
    override fun invoke(p1: CategoryViewState): CategoryAction {
        return CategoryAction.FormState.Failed(result.validationErrors)
    }
}
