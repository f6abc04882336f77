/*
 * Photo section settings from the server: title texts, limits, resolution and quality numbers, the
 * main-photo badge, and action labels.
 */
package photos

data class PhotosResponse(
    val photoTitle: String,
    val photoSubtitle: String,
    val maxPhotos: Int,
    val photoResolution: Int,
    val photoQuality: Int,
    val mainPhotoBadgeTitle: String,
    val labels: Labels,
) {
    /**
     * Every label defaults to an empty string, so callers may omit any label.
     */
    data class Labels(
        val sourceGallery: String = "",
        val sourceCamera: String = "",
        val sourceCancelAction: String = "",
        val actionRetryTitle: String = "",
        val actionCancelTitle: String = "",
        val actionEditTitle: String = "",
        val actionRemoveTitle: String = "",
        val actionSetAsMainTitle: String = "",
        val errorPhotoUpload: String = "",
    )
}
