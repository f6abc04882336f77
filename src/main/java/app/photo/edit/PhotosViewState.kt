/*
 * Holds the photo editor screen's state and turns it into list rows. buildPhotoListItems sorts the
 * raw photos, maps each to one PhotoItem, appends the SingletonModule.INSTANCE entry, then
 * conditionally adds ButtonItem and ActionItem; countPhotoItems reuses that build. All fields are
 * vals, so any change needs a new instance, for example via copy().
 */
package app.photo.edit

import app.di.singleton.SingletonModule
import app.list.ListItem
import app.ui.plusIf
import crop.RawPhoto
import photos.PhotosResponse.Labels

/**
 * The default maxPhotoItems of -1 keeps ButtonItem out, since no photo count is below it.
 */
data class PhotosViewState(
        internal val photoItems: List<RawPhoto> = emptyList(),
        internal val labels: Labels = Labels(),
        internal val maxPhotoItems: Int = -1,
        internal val mainPhotoBadgeTitle: String = "",
        internal val photoQuality: Int = 0,
        internal val photosReordered: Boolean = false,
        internal val photosProcessing: Boolean = false
) {

    internal fun buildPhotoListItems(): List<ListItem> {
        val noItemSupport = listOf(SingletonModule.INSTANCE)
        val itemSupports = mutableListOf<PhotoItem>()
        // Reorders by the PhotoFilter comparator into a new list; no photo is dropped.
        val filteredPhotos = photoItems.sortedWith(PhotoFilter)
        filteredPhotos.forEach {
            val id = it.id
            val error = it.error
            // True only when the photo has no uploaded image id yet carries an error; this becomes
            // PhotoItem.error.
            val retry = it.uploadedImageId == null && error != null ||
                    it.uploadedImageId == null && error != null
            val uploaded = it.uploadedImageId != null
            val localPhotoUrl = it.localPhotoUrl
            val cropData = it.cropData
            val mainPhotoBadgeTitle = this.mainPhotoBadgeTitle
            val uploadedImageUrl = it.uploadedImageUrl
            val progress = it.progress
            val mainPhoto = it.mainPhoto
            itemSupports.add(
                    PhotoItem(
                            id,
                            mainPhotoBadgeTitle,
                            uploadedImageUrl,
                            localPhotoUrl,
                            cropData,
                            progress,
                            retry,
                            mainPhoto,
                            uploaded
                    )
            )
        }
        // The INSTANCE entry always follows the photos. Example: maxPhotoItems 6 with 4 photos
        // adds ButtonItem; with 6 photos or none it is left out.
        val photoItems = itemSupports + noItemSupport
        // The conditions look at the raw photos, not at the built list items
        return photoItems.plusIf(
            elem = ButtonItem,
            predicate = {
                this.photoItems.isNotEmpty() && maxPhotoItems > this.photoItems.size
            }
        ).plusIf(
            elem = ActionItem,
            predicate = {
                this.photoItems.processing()
            }
        )
    }

    /**
     * Counts only PhotoItem rows, one per raw photo, so the extra entries never affect the total.
     */
    internal fun countPhotoItems(): Int {
        return buildPhotoListItems()
                .filterIsInstance<PhotoItem>()
                .size
    }

    internal companion object {
        val DEFAULT_STATE = PhotosViewState()
    }
}
