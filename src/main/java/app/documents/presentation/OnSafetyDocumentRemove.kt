/*
 * Removes one safety document from the list. The matching item is first flagged as in progress,
 * and then the removal flow is collected through uploadStatusTracker with the document id. On
 * success the item leaves the list. On failure an UploadError is emitted and the item's progress
 * flag is cleared again.
 */
package app.documents.presentation

import app.core.flow.asFlow
import app.core.result.Result
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.presentation.model.DocumentsEffects as DocumentsViewEffect
import app.documents.usecase.RemoveSafetyDocumentUseCase.Params as RemoveSafetyDocumentParams
import app.pages.DocumentAttachmentItem

internal suspend fun DocumentsViewModel.onSafetyDocumentRemove(document: DocumentAttachmentItem) {
    // Matching is by id, so every item with that id is flagged, and if no item matches, the list
    // stays the same.
    setState { val viewState = this
        viewState.copy(
            safetyDocumentsItems =
                viewState.safetyDocumentsItems.map { item ->
                    if (item.id == document.id) {
                        DocumentAttachmentItem.withProgress(item, true)
                    } else {
                        item
                    }
                },
        )
    }
    val removeDocumentParams = RemoveSafetyDocumentParams(documentId = document.id)
    uploadStatusTracker.asFlow(removeDocumentParams).collect { result ->
        when (result) {
            is Result.Right ->
                setState { val viewState = this
                    viewState.copy(
                        safetyDocumentsItems =
                            viewState.safetyDocumentsItems.filter { item -> item.id != document.id },
                    )
                }
            is Result.Failure -> {
                setEffect { DocumentsViewEffect.UploadError }
                setState { val viewState = this
                    val items =
                        viewState.safetyDocumentsItems.map { item ->
                            if (item.id == document.id) {
                                // Only the progress flag changes here, and the item stays in the
                                // list.
                                DocumentAttachmentItem.withProgress(item, false)
                            } else {
                                item
                            }
                        }
                    viewState.copy(safetyDocumentsItems = items)
                }
            }
        }
    }
}
