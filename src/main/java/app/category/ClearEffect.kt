/*
 * Maps any view state to the idle form-state action; holding no state, one shared object serves
 * every call.
 */
package app.category

import categories.CategoryAction
import categories.CategoryViewState

internal object ClearEffect : (CategoryViewState) -> CategoryAction {

    override operator fun invoke(p1: CategoryViewState): CategoryAction {
        return CategoryAction.FormState.Idle
    }
}
