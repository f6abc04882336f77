package app.photo.edit

import app.list.ListItem
import crop.CropData

internal data class PhotoItem(
        val id: String,
        val mainPhotoLabelTitle: String,
        val remotePhotoUrl: String?,
        val localPhotoUrl: String?,
        val cropData: CropData,
        val progress: Int,
        val error: Boolean,
        val mainPhoto: Boolean,
        val uploaded: Boolean
) : ListItem {

    /**
     * True once a photo is uploaded or has failed, so either state counts as no longer pending.
     */
    fun isFinished(): Boolean {
        return uploaded || error
    }

    /** The upload percent the progress bar and text show. */
    val finishedPercent: Int get() = progress

    /** What the photo actions sheet gets for this photo (retry offered after an error). */
    fun toActionData() = PhotoActionData(id, remotePhotoUrl ?: localPhotoUrl ?: "", mainPhoto, error, cropData)
}
