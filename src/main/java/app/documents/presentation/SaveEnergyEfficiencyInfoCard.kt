/*
 * Converts an uploaded document to its raw form and passes it to uploadUseCase as
 * energy-efficiency sync params. The call's result is not used.
 */
package app.documents.presentation

import app.core.flow.executeAsEitherWithParams
import app.documents.usecase.SyncEnergyEfficiencyDocumentIdUseCase.Params as SyncEnergyEfficiencyDocumentIdParams
import app.documents3.DocumentUploadResponse

internal suspend fun DocumentsViewModel.saveEnergyEfficiencyInfoCard(document: DocumentUploadResponse) {
    uploadUseCase.executeAsEitherWithParams(
        SyncEnergyEfficiencyDocumentIdParams(document = document.toRawDocument()),
    )
}
