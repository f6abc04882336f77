/*
 * Pairs a photo id with the URL of its image.
 */
package app.listing.model

data class Photo(
    val id: String,
    val imageUrl: String
)
