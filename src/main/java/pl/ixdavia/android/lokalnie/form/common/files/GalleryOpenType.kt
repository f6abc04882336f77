/*
 * Declares four constants with no fields or methods of their own.
 */
package pl.ixdavia.android.lokalnie.form.common.files

enum class GalleryOpenType {
    SYSTEM_GALLERY, LOKALNIE_GALLERY, OUR_GALLERY_ONLY_ON_SAMSUNG, GOOGLE_PHOTOS_OR_OUR_GALLERY
}
