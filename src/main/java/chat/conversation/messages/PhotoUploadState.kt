/*
 * Models photo upload progress as either an idle singleton or a Photo with its id, URLs, progress
 * and flags.
 */
package chat.conversation.messages

sealed class PhotoUploadState {
  object IdlePhotoUpload: PhotoUploadState()

  data class Photo(
    val id: String,
    val remotePhotoUrl: String?,
    val localPhotoUrl: String?,
    val progress: Int,
    val error: Boolean,
    val uploaded: Boolean
  ): PhotoUploadState()

}
