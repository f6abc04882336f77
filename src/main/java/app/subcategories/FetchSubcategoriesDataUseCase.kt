/*
 * Builds a subcategories response for one subcategory id. It pairs the store's data for that id
 * with the category id of the draft loaded from the current form component.
 */
package app.subcategories

import app.core.flow.AbstractSerialCodec
import app.form.subcategories.SubcategoriesResponse
import form.FormComponentHost
import form.draft.DraftStore

class FetchSubcategoriesDataUseCase(private val draftRepository: DraftStore, private val formComponentHolder: FormComponentHost) :
    AbstractSerialCodec<FetchSubcategoriesDataUseCase.Parameters, SubcategoriesResponse>() {

    override suspend fun doWork(parameters: Parameters): SubcategoriesResponse {

        // The draft is loaded first, so if this throws, the store is never queried.
        val draft =
            formComponentHolder.requireComponent().loadDraft()

        val subcategoriesData =
            draftRepository.fetchSubcategories(parameters.subCategoryId)

        return SubcategoriesResponse(subcategoriesData, draft.category.id)
    }

    data class Parameters(val subCategoryId: String)
}
