package app.documents.presentation

import app.core.flow.unitFlowFromUseCase
import app.core.result.Result
import app.documents.DocumentsViewEffect
import app.documents.usecase.RemoveSafetyDocumentParams
import app.pages.DocumentAttachmentItem

internal suspend fun DocumentsViewModel.onSafetyDocumentRemove(document: DocumentAttachmentItem) {
    // Only the item whose id matches gets its progress flag; the other items are left as they are.
    setState { viewState ->
        viewState.copy(
            safetyDocumentsItems =
                viewState.safetyDocumentsItems.map { item ->
                    if (item.id == document.id) {
                        item.withProgress(true)
                    } else {
                        item
                    }
                },
        )
    }
    val removeDocumentParams = RemoveSafetyDocumentParams(documentId = document.id)
    // On success the item is removed from the list instead of just having its progress cleared.
    unitFlowFromUseCase(uploadStatusTracker, removeDocumentParams).collect { result ->
        when (result) {
            is Result.Right ->
                setState { viewState ->
                    viewState.copy(
                        safetyDocumentsItems =
                            viewState.safetyDocumentsItems.filter { item -> item.id != document.id },
                    )
                }
            is Result.Failure -> {
                setEffect { DocumentsViewEffect.Idle }
                // On failure the item stays in the list and its progress flag is cleared, matched
                // by id against the current state.
                setState { viewState ->
                    val items =
                        viewState.safetyDocumentsItems.map { item ->
                            if (item.id == document.id) {
                                item.withProgress(false)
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
