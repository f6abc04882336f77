/*
 * Converts SubcategoriesMetadata into SubcategoriesViewMetadata. The change-category texts are
 * copied with the same names, and the unsupportedCategory-prefixed texts are copied into
 * CategoryUnsupportedMetadata.
 */
package subcategories

import app.form.subcategories.SubcategoriesMetadata

object ToViewMetadataMapper : (SubcategoriesMetadata) -> SubcategoriesViewMetadata {
    override fun invoke(data: SubcategoriesMetadata): SubcategoriesViewMetadata {
       return SubcategoriesViewMetadata(
           changeCategoryMetadata = SubcategoriesViewMetadata.ChangeCategoryMetadata(
               categoryChangeDataLossAlertMessage = data.categoryChangeDataLossAlertMessage,
               categoryChangeDataLossAlertAbortActionTitle = data.categoryChangeDataLossAlertAbortActionTitle,
               categoryChangeDataLossAlertConfirmActionTitle = data.categoryChangeDataLossAlertConfirmActionTitle,
           ),
           categoryUnsupportedMetadata = SubcategoriesViewMetadata.CategoryUnsupportedMetadata(
               alertAbortActionTitle = data.unsupportedCategoryAlertAbortActionTitle,
               alertMessage = data.unsupportedCategoryAlertMessage,
               alertRedirectActionTitle = data.unsupportedCategoryAlertRedirectActionTitle,
               alertTitle = data.unsupportedCategoryAlertTitle,
               redirectUrl = data.unsupportedCategoryRedirectUrl,
           )
       )
    }
}
