package form.draft

import app.form.subcategories.SubcategoriesData
import app.form.subcategories.SubcategoriesMetadata
import photos.PhotosResponse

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

    /**
     * The photo section's texts and limits for the draft's category, or for the offer it edits.
     */
    suspend fun fetchPhotosMetadata(categoryId: String?, offerSlug: String?): PhotosResponse
}
