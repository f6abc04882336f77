/*
 * Sealed set of actions on the subcategories screen, so a when over them must handle every case.
 * Each action is also an AccountChooserMarker.
 */
package subcategories

import app.core.flow.AccountChooserMarker

sealed class SubcategoriesAction : AccountChooserMarker {
    data class Select(val subcategoryActionData: SubcategoryActionData) : SubcategoriesAction()
    /**
     * Carries the data-loss alert texts along with the chosen subcategory.
     */
    data class ConfirmSelection(
        val subcategoryActionData: SubcategoryActionData,
        val metadata: SubcategoriesViewMetadata.ChangeCategoryMetadata,
    ) : SubcategoriesAction()

    object DismissAction : SubcategoriesAction()

    data class OpenWebView(val url: String) : SubcategoriesAction()

    data class NotSupported(
        val message: String,
        val acceptText: String,
        val denyText: String
    ) : SubcategoriesAction()
}
