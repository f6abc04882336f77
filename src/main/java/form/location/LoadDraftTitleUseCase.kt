/*
 * Loads location map metadata for the current draft's category: it reads the draft, takes its
 * category id, and asks the form repository for that category's metadata, which may be null.
 */
package form.location

import app.core.flow.AbstractSerialCodec
import app.draft.LocallyFormRepositoryImpl
import app.location.MapMetadataResponse
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class LoadDraftTitleUseCase(
    private val draftService: LocallyFormRepositoryImpl,
    private val draftRepository: DraftRepository,
) : AbstractSerialCodec<Unit, MapMetadataResponse?>() {

    override suspend fun doWork(params: Unit) = loadDraftTitle()

    suspend fun loadDraftTitle(): MapMetadataResponse? {
        val draftCategory = draftRepository.getDraft().category.id
        val mapMetadataResponse = draftService.fetchLocationMapMetadata(draftCategory)
        return mapMetadataResponse
    }
}
