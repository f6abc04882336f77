package form.draft

import app.form.subcategories.SubcategoriesData
import app.form.subcategories.SubcategoriesMetadata

/**
 * The form's server-side store as the category steps use it (app.draft.LocallyFormRepositoryImpl
 * fetches these through the backend's GraphQL API).
 */
interface DraftStore {
    /**
     * The subcategories of [subCategoryId] with the path to it.
     */
    suspend fun fetchSubcategories(subCategoryId: String): SubcategoriesData

    /**
     * The texts of the subcategory screen's dialogs for the draft's category.
     */
    suspend fun fetchSubcategoriesMetadata(categoryId: String?): SubcategoriesMetadata
}
