/*
 * Fetches subcategory metadata from the draft store for the category of the current form
 * component's draft; it takes no input, so the result depends only on that draft's category.
 */
package app.subcategories

import app.core.flow.AbstractSerialCodec
import app.form.subcategories.SubcategoriesMetadata
import form.FormComponentHost
import form.draft.DraftStore

class ReadDraftUseCase(private val draftRepository: DraftStore, private val formComponentHolder: FormComponentHost) :
    AbstractSerialCodec<Unit, SubcategoriesMetadata>() {

    override suspend fun doWork(parameters: Unit) =
        draftRepository.fetchSubcategoriesMetadata(
            formComponentHolder.requireComponent().loadDraft().category.id,
        )
}
