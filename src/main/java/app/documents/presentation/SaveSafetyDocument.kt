package app.documents.presentation

import app.core.flow.executeAsEitherWithParams
import app.documents.usecase.SyncSafetyDocumentsParams
import app.documents3.DocumentUploadResponse

/**
 * Converts the upload response to a raw document; the call's result is not used here.
 */
internal suspend fun DocumentsViewModel.saveSafetyDocument(document: DocumentUploadResponse) {
    executeAsEitherWithParams(
        documentsDeleter,
        SyncSafetyDocumentsParams(document = document.toRawDocument()),
    )
}
