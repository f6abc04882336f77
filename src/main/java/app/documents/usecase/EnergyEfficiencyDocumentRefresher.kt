/*
 * Passes the draft's energy efficiency document id to the document coroutine, then saves the draft
 * with that id cleared from the parameter. The draft is read once from the resolved form
 * component. If the draft has no energy efficiency parameter, or the parameter has no document id,
 * the method returns before any call or save.
 */
package app.documents.usecase

import app.core.flow.SuspendUseCase
import app.documents4.DocumentCoroutine
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Parameters.EnergyEfficiencyParameter

class EnergyEfficiencyDocumentRefresher(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
    private val documentFetcher: DocumentCoroutine
) : SuspendUseCase<Unit>() {
    override suspend fun doWork(request: Unit) {
        val form = formComponentHolder.resolveComponent()
        val draft = form.loadDraft()
        val energyEfficiencyParameter = draft.parameters.energyEfficiencyParameter
        val energyEfficiencyDocumentId = energyEfficiencyParameter?.documentId
            ?: return
        // This runs before the save, so if it throws, the draft keeps its document id.
        documentFetcher(energyEfficiencyDocumentId)
        // Keeps the parameter's id and selection, only the document id is cleared
        return draftRepository.saveDraft(
            draft.copy(
                parameters = draft.parameters.copy(
                    energyEfficiencyParameter = EnergyEfficiencyParameter(
                        id = energyEfficiencyParameter.id,
                        documentId = null,
                        selected = energyEfficiencyParameter.selected
                    )
                )
            )
        )
    }
}
