package gallery

/**
 * Equality and hashing compare only photoUrl.
 */
data class GalleryPhoto (
    val photoUrl: String
)
