/*
 * Builds the unsupported-category alert action, taking its message and accept/deny texts from the
 * state given to the constructor; the state passed to invoke is ignored.
 */
package app.category

import categories.CategoryAction
import categories.CategoryViewState

internal class CategoryStateEffect(private val state: CategoryViewState) :
    (CategoryViewState) -> CategoryAction {
    override fun invoke(p1: CategoryViewState): CategoryAction {
        return CategoryAction.UnsupportedCategory(
            message = state.categoriesMetadata.categoryUnsupportedMetadata.alertMessage,
            acceptText = state.categoriesMetadata.categoryUnsupportedMetadata.alertRedirectActionTitle,
            denyText = state.categoriesMetadata.categoryUnsupportedMetadata.alertAbortActionTitle
        )
    }
}
