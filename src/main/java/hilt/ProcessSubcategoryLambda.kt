/*
 * Turns a picked subcategory into an action. It copies the picked data and sets shouldReloadData
 * from the current state. When a reload is needed it returns ConfirmSelection with the
 * change-category metadata, which leads to the data-loss alert; otherwise it returns Select.
 */
package hilt

import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel
import subcategories.SubcategoriesAction
import subcategories.SubcategoriesViewState
import subcategories.SubcategoryActionData

class ProcessSubcategoryLambda(
    private val viewModel: SubcategoriesViewModel,
    private val selectedSubcategory: SubcategoryActionData,
) : (SubcategoriesViewState) -> SubcategoriesAction {
    override fun invoke(state: SubcategoriesViewState): SubcategoriesAction {
        val selectedCategoryId = state.selectedCategoryId
        // True only when a category is already selected and differs from the view model's args.id.
        // Example: selected 5, args 7 gives true; a null selection gives false.
        val shouldReloadData = selectedCategoryId != null && selectedCategoryId != viewModel.args.id
        // Every field is copied unchanged except shouldReloadData, which takes the value just
        // computed.
        val subcategoryActionData = with(selectedSubcategory) {
            SubcategoryActionData(
                id = id,
                title = title,
                breadcrumbs = breadcrumbs,
                iconUrl = iconUrl,
                supportedOfferFormType = supportedOfferFormType,
                supportedFormsOfSale = supportedFormsOfSale,
                hasSubcategories = hasSubcategories,
                isSupported = isSupported,
                shouldReloadData = shouldReloadData,
            )
        }
        return when {
            shouldReloadData -> SubcategoriesAction.ConfirmSelection(subcategoryActionData, state.metadata.changeCategoryMetadata)
            else -> SubcategoriesAction.Select(subcategoryActionData)
        }
    }
}
