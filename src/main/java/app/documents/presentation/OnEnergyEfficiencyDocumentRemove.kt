/*
 * Removes the energy-efficiency document by switching progress on and running the remover use
 * case. On success the document is marked as not included, and on failure an UploadError is
 * emitted.
 */
package app.documents.presentation

import app.core.flow.unitFlowFromUseCase
import app.core.result.Result
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.presentation.model.DocumentsEffects as DocumentsViewEffect

internal suspend fun DocumentsViewModel.onEnergyEfficiencyDocumentRemove() {
    setState { copy(energyEfficiencyProgress = true) }
    unitFlowFromUseCase(documentsRemover).collect { result ->
        when (result) {
            is Result.Right -> setState { copy(isEnergyEfficiencyDocumentIncluded = false) }
            is Result.Failure -> setEffect { DocumentsViewEffect.UploadError }
        }
        // Progress is cleared after each emitted result, whatever the outcome, and it stays on if
        // the flow emits nothing.
        setState { copy(energyEfficiencyProgress = false) }
    }
}
