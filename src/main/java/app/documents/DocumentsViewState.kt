/*
 * Immutable documents screen state, defaulting to false flags and no safety attachments.
 */
package app.documents

import app.pages.DocumentAttachmentItem

data class DocumentsViewState(
    val isEnergyEfficiencyDocumentIncluded: Boolean = false,
    val energyEfficiencyProgress: Boolean = false,
    val safetyDocumentsItems: List<DocumentAttachmentItem> = emptyList()
)
