/*
 * Models what the category screen can ask for: a prompt for an unsupported category, opening a web
 * page or the subcategory list, confirming a choice with its metadata, refreshing form metadata by
 * id, and nested form states. Because the class is sealed, a `when` over it can be exhaustive.
 */
package categories

import app.core.error.AppError
import app.core.error.FormatterBase
import app.core.flow.AccountChooserMarker
import app.categories.CategoryState.ChangeCategoryMetadata

sealed class CategoryAction : AccountChooserMarker {

    data class UnsupportedCategory(
        val message: String,
        val acceptText: String,
        val denyText: String,
    ) : CategoryAction()

    data class OpenWebview(val url: String): CategoryAction()

    data class OpenSubcategories(val categoryActionData: CategoryActionData) : CategoryAction()

    data class ConfirmSelectingCategory(
        val categoryActionData: CategoryActionData,
        val metadata: ChangeCategoryMetadata,
    ) : CategoryAction()

    data class RefreshFormMetadataByCategoryId(val categoryId: String) : CategoryAction()

    sealed class FormState : CategoryAction() {
        object Idle : FormState()
        /**
         * The set defaults to empty, so a failure can carry no validation errors.
         */
        data class Failed(val validationErrors: Set<FormatterBase> = emptySet()) : FormState()
        data class Error(val error: AppError) : FormState()
    }
}
