/*
 * Holds the state of the energy-efficiency and safety documents in a DocumentsViewState managed by
 * ReduxViewModel. At construction, two collectors rewrite that state whenever the loaders emit, so
 * the state follows the loaders rather than the user actions. Each public action only launches a
 * coroutine in viewModelScope. That coroutine either emits a DocumentsViewEffect or hands this
 * view model and its internal use cases to a helper call. Uploads pass a size check first, and
 * onSafetyDocumentUploaded folds a finished safety upload back into the list.
 */
package app.documents.presentation

import androidx.lifecycle.viewModelScope
import app.documents.DocumentItem
import pl.ixdavia.android.lokalnie.form.step.stepcomponents.documents.presentation.model.DocumentsEffects as DocumentsViewEffect
import app.core.flow.asFlow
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
    internal val draftRepository: DocumentLoadUseCase,
    internal val uploadUseCase: SyncEnergyEfficiencyDocumentIdUseCase,
    private val draftFlowUseCase: DocumentInfoLoader,
    internal val documentsRemover: EnergyEfficiencyDocumentRefresher,
    private val draftsFlowUseCase: SafetyDocumentsLoader,
    internal val documentsDeleter: SyncSafetyDocumentsUseCase,
    internal val uploadStatusTracker: RemoveSafetyDocumentUseCase,
) :
    ReduxViewModel<DocumentsViewState, DocumentsViewEffect>(DocumentsViewState()) {
    init {
        viewModelScope.launch {
            // This runs for every emission for the life of viewModelScope; a failed result also
            // clears the flag, since getOrNull gives null.
            draftFlowUseCase.asFlow(Unit).collect { draft ->
                setState {
                    // The flag is true only when the loaded result succeeded and its document id is
                    // non-null.
                    copy(isEnergyEfficiencyDocumentIncluded = draft.getOrNull()?.documentId != null)
                }
            }
        }

        viewModelScope.launch {
            // Each safety list produced here replaces all of safetyDocumentsItems, including
            // entries added by onSafetyDocumentUploaded.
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
            // A file of exactly MAX_DOCUMENT_SIZE bytes passes; one byte more emits
            // DocumentSizeError and starts no upload.
            if (computedFile.tempFile.length() > MAX_DOCUMENT_SIZE) {
                setEffect { DocumentsViewEffect.DocumentSizeError }
            } else when (action) {
                is DocumentItem.EnergyEfficiencyItem -> viewModelScope.launch {
                    UploadEnergyEfficiencyDocument(this@DocumentsViewModel, computedFile)()
                }

                is DocumentItem.SafetyDocumentItem -> viewModelScope.launch {
                    UploadSafetyDocument(this@DocumentsViewModel, computedFile)()
                }
            }
        }
    }

    fun removeSafetyDocument(item: DocumentAttachmentItem) {
        viewModelScope.launch { onSafetyDocumentRemove(item) }
    }

    // The energy efficiency card's upload action: the fragment opens the document picker on this effect.
    fun pickEnergyEfficiencyDocument() {
        viewModelScope.launch { setEffect { DocumentsViewEffect.PickEnergyEfficiencyDocument } }
    }

    fun removeEnergyEfficiencyDocument() {
        viewModelScope.launch { onEnergyEfficiencyDocumentRemove() }
    }

    internal suspend fun onSafetyDocumentUploaded(
        uploadResult: IndexedItem<DocumentUploadResponse>?,
        item: DocumentAttachmentItem
    ) {
        // A null result, or one whose value is null, returns here and leaves the state unchanged.
        val response = uploadResult?.value ?: return
        // saveSafetyDocument runs in its own coroutine, so the state changes below neither wait
        // for it nor depend on its outcome.
        viewModelScope.launch {
            saveSafetyDocument(response)
        }
        // Replace the pending attachment with the uploaded document.
        setState { copy(safetyDocumentsItems = safetyDocumentsItems - item) }
        setState {
            copy(
                safetyDocumentsItems = safetyDocumentsItems + DocumentAttachmentItem(
                    response.documentId,
                    response.fileName,
                    false
                )
            )
        }
    }
}

/**
 * 5 * 1024 * 1024 = 5,242,880 bytes is the largest file size that onDocumentUpload accepts.
 */
private const val MAX_DOCUMENT_SIZE = 5 * 1024 * 1024L
