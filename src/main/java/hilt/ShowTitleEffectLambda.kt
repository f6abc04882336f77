/*
 * Builds an OpenWebView action for the category-unsupported redirect URL and reads nothing else
 * from state.
 */
package hilt

import subcategories.SubcategoriesAction
import subcategories.SubcategoriesViewState

object ShowTitleEffectLambda : (SubcategoriesViewState) -> SubcategoriesAction {
    override fun invoke(state: SubcategoriesViewState): SubcategoriesAction = SubcategoriesAction.OpenWebView(
        url = state.metadata.categoryUnsupportedMetadata.redirectUrl,
    )
}
