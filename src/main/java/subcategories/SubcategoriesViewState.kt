/*
 * Immutable state of the subcategories screen: selection, loaded data, title, alert metadata and
 * progress flag. Metadata and subcategory loading each have their own error field, and the
 * defaults describe an empty initial state.
 */
package subcategories

import app.core.error.AppError
import app.form.subcategories.SubcategoriesData

data class SubcategoriesViewState(
    val selectedCategoryId: String? = null,
    val subcategoriesData: SubcategoriesData = SubcategoriesData(),
    val title: String? = null,
    val metadata: SubcategoriesViewMetadata = SubcategoriesViewMetadata(),
    val isProgress: Boolean = false,
    val metadataError: AppError? = null,
    val subcategoriesError: AppError? = null,
)
