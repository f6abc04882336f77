/*
 * Builds the category step's state from a draft and the fetched category lists. The selected
 * category comes from the draft, and the lists and metadata come from the fetched Data. The
 * isEditing flag is stored as hasCategoryBeenSelectedBefore. executeCategoriesSuspend applies this
 * builder to the right side of a fetch result.
 */
package category.sync

import app.categories.CategoriesData
import app.categories.CategoryState
import app.categories.CategoryState.SelectedCategoryData
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class BuildCategoriesResult(
    private val draftState: Draft,
    private val isEditing: Boolean
) : (CategoriesFetchAndSyncUseCase.Data) -> CategoryState {
    /**
     * Each field of the draft's category is copied as it is, so an unselected draft (null id)
     * gives SelectedCategoryData with a null categoryId.
     */
    override fun invoke(data: CategoriesFetchAndSyncUseCase.Data): CategoryState {
        val formAction = draftState.formAction
        val category = draftState.category
        return CategoryState(
            formAction = formAction,
            hasCategoryBeenSelectedBefore = isEditing,
            selectedCategoryData = SelectedCategoryData(
                categoryId = category.id,
                categoryBreadcrumbs = category.categoryBreadcrumbs,
                categoryIconUrl = category.categoryIconUrl,
                supportedFormsOfSale = category.supportedFormsOfSale,
                supportedOfferFormType = category.supportedOfferFormType
            ),
            categoriesData = CategoriesData(
                baseCategories = data.baseCategories,
                suggestedCategories = data.suggestedCategories
            ),
            categoriesMetadata = data.categoryMetadata.categoriesMetadata,
            changeCategoryMetadata = data.categoryMetadata.changeCategoryMetadata
        )
    }
}
