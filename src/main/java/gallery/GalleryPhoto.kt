package gallery

/**
 * Equality and hashing compare only photoUrl.
 */
data class GalleryPhoto (
    val photoUrl: String
) {
    /** The name the photo binder reads. */
    val url: String get() = photoUrl
}
