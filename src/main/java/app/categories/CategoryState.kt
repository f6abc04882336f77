/*
 * Holds the category step's state as one immutable value in which every field has a default.
 * Calling CategoryState() therefore gives a new-offer action with no earlier selection, nothing
 * selected, empty lists and blank alert texts. The nested types group the selected category, the
 * suggestion limit with the unsupported-category alert, and the data-loss alert.
 */
package app.categories

import app.form.SuggestedCategoriesLimit
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import java.io.Serializable

data class CategoryState(
        val formAction: Draft.FormAction = Draft.FormAction.NewOffer(),
        val hasCategoryBeenSelectedBefore: Boolean = false,
        val selectedCategoryData: SelectedCategoryData = SelectedCategoryData(),
        val categoriesData: CategoriesData = CategoriesData(),
        val categoriesMetadata: CategoriesMetadata = CategoriesMetadata(),
        val changeCategoryMetadata: ChangeCategoryMetadata = ChangeCategoryMetadata()
) {

    /**
     * Every field starts empty, but defaultOfferType uses an empty string where the other texts
     * use null.
     */
    data class SelectedCategoryData(
            val categoryId: String? = null,
            val categoryBreadcrumbs: String? = null,
            val categoryIconUrl: String? = null,
            val supportedFormsOfSale: Set<String> = emptySet(),
            val supportedOfferFormType: String? = null,
            val defaultOfferType: String = "")

    /**
     * Inside CategoryState this nested type hides the package-level class of the same name, so the
     * categoriesMetadata field and its no-argument default refer to it.
     */
    data class CategoriesMetadata(
            val suggestedCategoriesMaxReturned: SuggestedCategoriesLimit = SuggestedCategoriesLimit.Default,
            val categoryUnsupportedMetadata: CategoryUnsupportedMetadata = CategoryUnsupportedMetadata()
    )

    data class CategoryUnsupportedMetadata(
            val alertAbortActionTitle: String = "",
            val alertMessage: String = "",
            val alertRedirectActionTitle: String = "",
            val alertTitle: String = "",
            val redirectUrl: String = ""
    )

    /**
     * Only this nested type is Serializable; its fields are plain strings.
     */
    data class ChangeCategoryMetadata(
            val categoryChangeDataLossAlertMessage: String = "",
            val categoryChangeDataLossAlertAbortActionTitle: String = "",
            val categoryChangeDataLossAlertConfirmActionTitle: String = ""
    ) : Serializable
}
