/*
 * Loads the current draft, requests name/description metadata for its category ID and offer slug,
 * then adds this step to the draft's visited steps and saves the draft. Finally it returns the
 * metadata together with the draft's name and description.
 */
package form.step.namedescription

import app.core.flow.AbstractSerialCodec
import app.draft.LocallyFormRepositoryImpl
import form.FormComponentHost
import form.draft.DraftRepository
import form.namedescription.NameDescriptionFromDraft as DraftNameDescription
import form.namedescription.NameDescriptionSyncData
import java.util.regex.Pattern
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

/** Fetches name/description metadata for the draft and marks the step as visited. */
class NameDescriptionSaveUseCase(
    private val service: LocallyFormRepositoryImpl,
    private val formComponentHolder: FormComponentHost,
    private val draftRepository: DraftRepository,
) : AbstractSerialCodec<Unit, NameDescriptionSyncData>() {
    override suspend fun execute(params: Unit): NameDescriptionSyncData = syncDraft()

    suspend fun syncDraft(): NameDescriptionSyncData {
        val draft = formComponentHolder.resolveComponent().loadDraft()
        val response = service.fetchNameDescriptionMetadata(draft.categoryId, draft.offerSlug)
        // The step is added to the draft's current visited steps, and the draft is saved before
        // returning, so the visit is stored apart from the returned data.
        val visited = draft.visitedSteps.steps + FormStepType.PHOTO_NAME_DESCRIPTION
        draftRepository.saveDraft(draft.copy(visitedSteps = Draft.VisitedSteps(visited)))
        // The trimmed name goes only into the returned data, and the draft saved above keeps it as
        // it was: "  Bike" is returned as "Bike" but stored unchanged. A null name stays null.
        return NameDescriptionSyncData(
            response,
            DraftNameDescription(
                // Leading whitespace is stripped from the name
                draft.name.copy(name = draft.name.name?.let { Pattern.compile("^\\s+").matcher(it).replaceAll("") }),
                draft.description,
            ),
        )
    }
}
