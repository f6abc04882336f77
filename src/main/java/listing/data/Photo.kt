/*
 * Photo of a listing entry, held as a single image URL.
 */
package listing.data

data class Photo(
    val imageUrl: String
)
