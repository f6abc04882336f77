/*
 * Wraps the captured application error in an error form-state action, ignoring the view state
 * passed in.
 */
package app.category

import app.core.error.AppError
import categories.CategoryAction
import categories.CategoryViewState

internal class ShowErrorEffect(private val error: AppError) : (CategoryViewState) -> CategoryAction {
    override fun invoke(p1: CategoryViewState): CategoryAction {
        return CategoryAction.FormState.Error(error)
    }
}
