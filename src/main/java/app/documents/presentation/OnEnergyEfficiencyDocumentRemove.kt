package app.documents.presentation

import app.core.flow.unitFlowFromUseCase
import app.core.result.Result
import app.documents.DocumentsViewEffect

/**
 * Shows progress first, then runs the remover; any failure only emits the Idle effect, without an
 * error state.
 */
internal suspend fun DocumentsViewModel.onEnergyEfficiencyDocumentRemove() {
    setState { it.copy(energyEfficiencyProgress = true) }
    unitFlowFromUseCase(documentsRemover).collect { result ->
        when (result) {
            is Result.Right -> setState { it.copy(isEnergyEfficiencyDocumentIncluded = false) }
            is Result.Failure -> setEffect { DocumentsViewEffect.Idle }
        }
        // Progress is cleared after each emitted result, whether it succeeded or failed.
        setState { it.copy(energyEfficiencyProgress = false) }
    }
}
