/*
 * Writes a raw document's id onto the draft's energy efficiency parameter and saves the draft. The
 * parameter is built anew, so its id and selection are carried over from the existing one. When
 * the draft has no parameter yet, these become null and an empty set.
 */
package app.documents.usecase

import app.core.flow.SuspendUseCase
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Parameters.EnergyEfficiencyParameter
import rawdocument.RawDocument

class SyncEnergyEfficiencyDocumentIdUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost
) : SuspendUseCase<SyncEnergyEfficiencyDocumentIdUseCase.Params>() {

    override suspend fun doWork(request: Params) {
        val form = formComponentHolder.resolveComponent()
        val draft = form.loadDraft()
        // Any earlier document id is replaced without being passed anywhere else.
        val updatedParameter = EnergyEfficiencyParameter(
            id = draft.parameters.energyEfficiencyParameter?.id,
            documentId = request.document.documentId,
            selected = draft.parameters.energyEfficiencyParameter?.selected ?: emptySet()
        )
        return draftRepository.saveDraft(
            draft.copy(
                parameters = draft.parameters.copy(
                    energyEfficiencyParameter = updatedParameter
                ),
            )
        )
    }

    data class Params(val document: RawDocument)
}
