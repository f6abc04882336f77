/*
 * Wraps the list of safety document attachments as one value.
 */
package app.listing.model

data class DocumentsAttachments(
    val safetyDocuments: List<DocumentAttachment>
)
