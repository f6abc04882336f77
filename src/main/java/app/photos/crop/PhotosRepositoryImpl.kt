/*
 * Crops and uploads photos as a flow, and updates an uploaded photo through a GraphQL mutation.
 * uploadPhoto runs photoUploadCoroutine in a channelFlow. That coroutine calls cropPhoto and then
 * createPhotoPart. Writing the request body reports bytes through UploadProgressViewUpdater into
 * reportProgress on the same channel.
 */
package app.photos.crop

import android.net.Uri
import apollo3.unwrap
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import app.core.error.AppError
import app.core.error.toAppError
import app.core.result.Result
import app.graphql2.UpdateImageMutation
import app.photo.ImageCropper
import app.photo2.ApolloClientHolder
import crop.CropData
import crop.IndexedItem
import crop.PhotoData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import photos.PhotoRepository
import pl.ixdavia.android.lokalnie.core.photos.data.networking.PhotoUploadService
import java.io.File
import java.net.URLConnection

class PhotosRepositoryImpl internal constructor(
    internal val photoUploadService: PhotoUploadService,
    private val photoUploadClient: ApolloClientHolder,
    private val resolver: ImageCropper,
    private val dispatcher: DispatcherProvider,
) : PhotoRepository {

    override suspend fun updatePhoto(photoId: String, ops: String): Result<AppError, PhotoData> {
        // Only reading data.updatePhoto is inside the try, so an exception from execute or unwrap
        // leaves this method instead of becoming a Result.Failure.
        val response = photoUploadClient.apolloClient.mutation(UpdateImageMutation(ops, photoId)).execute()
        val data = response.unwrap()
        return try {
            val updatePhoto = data.updatePhoto
            Result.Right(PhotoData(updatePhoto.id.toString(), updatePhoto.originalUrl))
        } catch (e: Throwable) {
            Result.Failure(e.toAppError())
        }
    }

    /**
     * The photo cropped and uploaded to /photos: progress items, then the uploaded photo at 100 (photoUploadCoroutine).
     */
    fun uploadPhoto(file: File, cropData: CropData, quality: Int): Flow<Result<AppError, IndexedItem<PhotoData>>> =
        channelFlow { photoUploadCoroutine(file, cropData, quality, this) }

    /**
     * Runs the cropper on the io dispatcher and returns its kotlin.Result as it is, whether
     * success or failure.
     */
    suspend fun cropPhoto(file: File, cropData: CropData, extension: Int): kotlin.Result<File> = withContext(dispatcher.io) {
        val uri = Uri.fromFile(file)
        val cropper = resolver.cropPhoto(uri, cropData, extension)
        cropper
    }

    fun reportProgress(
        channel: ProducerScope<Result<AppError, IndexedItem<PhotoData>>>,
        size: Int,
    ) {
        // trySend does not suspend, so this works from the request body's write path or the
        // ProgressHandler callback; progress is dropped once the channel is closed.
        if (!channel.isClosedForSend) {
            channel.trySend(Result.Right(IndexedItem<PhotoData>(null, size)))
        }
    }

    fun createPhotoPart(
        croppedFile: File,
        channel: ProducerScope<Result<AppError, IndexedItem<PhotoData>>>,
        view: ProgressHandler,
    ): MultipartBody.Part {
        // The type is guessed from the file name only, e.g. "a.jpg" gives image/jpeg; an unknown
        // extension gives null, which falls back to application/octet-stream.
        val contentType = URLConnection.guessContentTypeFromName(croppedFile.name)
        val mediaType = (contentType ?: "application/octet-stream").toMediaType()
        val fileBody = croppedFile.asRequestBody(mediaType)
        // The file goes into form field "photo" under its own name, and writing it reports
        // progress to an updater bound to this repository and channel.
        return MultipartBody.Part.createFormData(
            "photo",
            croppedFile.name,
            ProgressRequestBody(fileBody, UploadProgressViewUpdater(view, this, channel)),
        )
    }
}
