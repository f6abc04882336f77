/*
 * Holds an uploaded document's file name and id and converts them into a RawDocument.
 */
package app.documents3

data class DocumentUploadResponse(val fileName: String, val documentId: String) {
    fun toRawDocument() = rawdocument.RawDocument(fileName, documentId)
}
