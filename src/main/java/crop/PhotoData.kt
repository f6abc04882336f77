/*
 * Pairs a photo id with its image URL.
 */
package crop

data class PhotoData(
    val id: String,
    val imageUrl: String
)
