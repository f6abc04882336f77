/*
 * Converts an uploaded document to its raw form and passes it to documentsDeleter as
 * safety-document sync params. The call's result is not used.
 */
package app.documents.presentation

import app.core.flow.executeAsEitherWithParams
import app.documents.usecase.SyncSafetyDocumentsUseCase.Params as SyncSafetyDocumentsParams
import app.documents3.DocumentUploadResponse

internal suspend fun DocumentsViewModel.saveSafetyDocument(document: DocumentUploadResponse) {
    documentsDeleter.executeAsEitherWithParams(
        SyncSafetyDocumentsParams(document = document.toRawDocument()),
    )
}
