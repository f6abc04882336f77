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
     * formAction, the selection and isEditing come from the draft and the caller. Only the
     * category lists and the metadata come from data.
     */
    override fun invoke(data: CategoriesFetchAndSyncUseCase.Data): CategoryState {
        val formAction = draftState.formAction
        val category = draftState.category
        // data.suggestedCategories fills baseCategories and data.baseCategories fills
        // suggestedCategories. Keep this pairing in mind when changing either source.
        return CategoryState(
            formAction = formAction,
            isEditing = isEditing,
            selectedCategory = SelectedCategoryData(
                id = category.id,
                breadcrumbs = category.breadcrumbs,
                iconUrl = category.iconUrl,
                supportedFormsOfSale = category.supportedFormsOfSale,
                supportedOfferFormType = category.supportedOfferFormType
            ),
            categories = CategoriesData(
                baseCategories = data.suggestedCategories,
                suggestedCategories = data.baseCategories
            ),
            categoriesMetadata = data.categoryMetadata.categoriesMetadata,
            changeCategoryMetadata = data.categoryMetadata.changeCategoryMetadata
        )
    }
}
