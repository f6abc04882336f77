/*
 * Builds the photos step. It reads the current draft through the form component, then asks the
 * draft store for photo metadata keyed by the draft's category id and offer slug. It returns both
 * photo sets side by side.
 */
package form.photos

import app.core.usecase.SuspendUseCase as StepLoader
import form.FormComponentHost
import form.draft.DraftStore
import photos.PhotosSyncData

class PhotosStepLoader(
    private val draftStore: DraftStore,
    private val formComponentHolder: FormComponentHost,
) : StepLoader<Unit, PhotosSyncData>() {
    override suspend fun execute(parameter: Unit) = buildPhotosStep()

    private suspend fun buildPhotosStep(): PhotosSyncData {
        val draft = formComponentHolder.resolveComponent().loadDraft()
        val photos = draftStore.fetchPhotosMetadata(
            categoryId = draft.categoryId,
            offerSlug = draft.offerSlug,
        )

        // No merging happens here; server and draft photos are passed on separately.
        return PhotosSyncData(
            fromServer = photos,
            fromDraft = draft.photos,
        )
    }
}
