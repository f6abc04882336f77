/*
 * Replaces the photos in the current form draft with a given list of raw photos and saves the
 * updated draft through the repository.
 */
package form.photos

import app.core.flow.SuspendUseCase
import crop.RawPhoto
import form.FormComponentHost
import form.draft.DraftRepository

class SavePhotosDraftUseCase(
    private val repository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
) : SuspendUseCase<SavePhotosDraftUseCase.Params>() {

    data class Params(val rawPhotos: List<RawPhoto>)

    public override suspend fun execute(parameter: Params) = doWork(parameter)

    override suspend fun doWork(parameters: Params) {
        val loadDraft = formComponentHolder.resolveComponent().loadDraft()
        /**
         * Only the photo list changes: the list is replaced rather than appended to, and all other
         * draft and photo-section fields are copied unchanged.
         */
        val updated = loadDraft.copy(photos = loadDraft.photos.copy(photos = parameters.rawPhotos))
        repository.save(updated)
    }
}
