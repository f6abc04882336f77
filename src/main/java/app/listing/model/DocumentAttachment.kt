/*
 * Pairs a document attachment's id with its display name.
 */
package app.listing.model

data class DocumentAttachment(
    val id: String,
    val name: String
)
