package app.documents.presentation

import androidx.lifecycle.viewModelScope
import app.documents.DocumentItem
import app.documents.DocumentsViewEffect
import app.documents.DocumentsViewState
import app.documents.usecase.DocumentInfoLoader
import app.documents.usecase.EnergyEfficiencyDocumentRefresher
import app.documents.usecase.RemoveSafetyDocumentUseCase
import app.documents.usecase.SafetyDocumentsLoader
import app.documents.usecase.SyncEnergyEfficiencyDocumentIdUseCase
import app.documents.usecase.SyncSafetyDocumentsUseCase
import app.documents3.DocumentUploadResponse
import app.documents4.DocumentLoadUseCase
import app.pages.DocumentAttachmentItem
import crop.IndexedItem
import kotlinx.coroutines.launch
import brironor.ReduxViewModel

class DocumentsViewModel(
    private val draftRepository: DocumentLoadUseCase,
    private val uploadUseCase: SyncEnergyEfficiencyDocumentIdUseCase,
    private val draftFlowUseCase: DocumentInfoLoader,
    private val documentsRemover: EnergyEfficiencyDocumentRefresher,
    private val draftsFlowUseCase: SafetyDocumentsLoader,
    private val documentsDeleter: SyncSafetyDocumentsUseCase,
    private val uploadStatusTracker: RemoveSafetyDocumentUseCase,
) :
    ReduxViewModel<DocumentsViewState, DocumentsViewEffect>(DocumentsViewState()) {
    init {
        viewModelScope.launch {
            draftFlowUseCase.asFlow(Unit).collect { draft ->
                setState {
                    // The flag is true only when the loaded result succeeded and its message is
                    // non-null.
                    copy(isEnergyEfficiencyDocumentIncluded = draft.getOrNull()?.message != null)
                }
            }
        }

        viewModelScope.launch {
            // Each emission replaces the whole safety list, and every item starts with the flag
            // false.
            collectSuccessAndSetState(draftsFlowUseCase.asFlow(Unit)) { safetyDocument ->
                copy(safetyDocumentsItems = safetyDocument.safetyDocuments.map {
                    DocumentAttachmentItem(
                        it.id,
                        it.name,
                        false
                    )
                })
            }
        }
    }

    fun onDocumentUpload(action: DocumentItem) {
        viewModelScope.launch {
            val computedFile = action.file
            // The size check runs before the upload branch, so an oversized file only raises
            // FileTooLarge. A file of exactly MAX_DOCUMENT_SIZE bytes still uploads.
            if (computedFile.tempFile.length() > MAX_DOCUMENT_SIZE) {
                setEffect { DocumentsViewEffect.FileTooLarge }
            } else when (action) {
                is DocumentItem.EnergyEfficiencyItem -> viewModelScope.launch {
                    uploadEnergyEfficiencyDocument(computedFile)
                }

                is DocumentItem.SafetyDocumentItem -> dispatch(viewModelScope) {
                    uploadSafetyDocument(computedFile)
                }
            }
        }
    }

    private suspend fun onSafetyDocumentUploaded(
        uploadResult: IndexedItem<DocumentUploadResponse>?,
        item: DocumentAttachmentItem
    ) {
        // A null result or null item leaves the state untouched.
        val response = uploadResult?.item ?: return
        // The sync runs in its own coroutine, so the list updates without waiting for it.
        viewModelScope.launch {
            syncSafetyDocument(response)
        }
        // Replace the pending attachment with the uploaded document.
        setState { copy(safetyDocumentsItems = safetyDocumentsItems - item) }
        setState {
            copy(
                safetyDocumentsItems = safetyDocumentsItems + DocumentAttachmentItem(
                    response.id,
                    response.name,
                    false
                )
            )
        }
    }
}

/**
 * Written as a Long, this is 5 * 1024 * 1024 = 5,242,880 bytes.
 */
private const val MAX_DOCUMENT_SIZE = 5 * 1024 * 1024L
