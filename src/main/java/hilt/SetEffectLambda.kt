/*
 * Builds a NotSupported action from the category-unsupported metadata, using the redirect title as
 * accept text and the abort title as deny text.
 */
package hilt

import subcategories.SubcategoriesAction
import subcategories.SubcategoriesViewState

object SetEffectLambda : (SubcategoriesViewState) -> SubcategoriesAction {
    override fun invoke(state: SubcategoriesViewState): SubcategoriesAction = with(state.metadata.categoryUnsupportedMetadata) {
        SubcategoriesAction.NotSupported(
            message = alertMessage,
            acceptText = alertRedirectActionTitle,
            denyText = alertAbortActionTitle,
        )
    }
}
