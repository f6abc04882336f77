/*
 * Starts image capture or selection and turns the returned result into local files. A camera
 * launch stores a temp file in pendingCameraFile, and copyToMediaStore later consumes and clears
 * it, so the camera result must be read by the same instance that launched it. Picking tries the
 * system photo picker, then ACTION_PICK, then ACTION_GET_CONTENT, and shows a toast when none of
 * them can run. readPickedImages dispatches on the Result subtype: URIs are resolved through
 * PhotoFileResolver, while a successful camera result is compressed and also copied into the
 * shared image collection.
 */
package app.photo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import app.analytics2.AnalyticsTrackerHolder
import app.photos.PhotoSettings
import app.photos.TempFileFactory
import trackertype.TrackerType
import pl.ixdavia.android.lokalnie.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent

internal class ImagePicker(
    context: Activity,
    private val authority: String,
    private val tracker: AnalyticsTrackerHolder,
) {

    private val context: Context = context

    /**
     * Set by launchCamera and cleared by copyToMediaStore; holds null when no temp file could be
     * created.
     */
    private var pendingCameraFile: File? = null

    /**
     * resultCode is RESULT_OK for every GalleryResult; the other subtypes carry the code they were
     * built with.
     */
    sealed class Result(open val resultCode: Int) {
        data class IntentResult(val data: Intent?, override val resultCode: Int) :
            Result(resultCode)

        data class GalleryResult(val uris: List<Uri>) :
            Result(Activity.RESULT_OK)

        data class CameraResult(override val resultCode: Int) :
            Result(resultCode)
    }

    /**
     * Reads the picked images from an Intent.
     */
    @Throws(IOException::class)
    fun readPickedImages(
        result: Result,
        photoSettings: PhotoSettings,
    ): List<File> {
        // Photo picker uris and the camera's file are read here too; the rest reads the intent.
        when (result) {
            is Result.GalleryResult -> return result.uris.map {
                // Each URI maps to exactly one file, so the list keeps the URIs' order and count.
                PhotoFileResolver.resolveFileOrFallback(context = context, uri = it, photoSettings = photoSettings)
            }
            is Result.CameraResult -> return if (result.resultCode == Activity.RESULT_OK) copyToMediaStore(photoSettings) else emptyList()
            is Result.IntentResult -> Unit
        }
        // Stays empty when the intent is null or when neither clip data nor a data URI yields a
        // file.
        var fileCollection: List<File> = emptyList()
        (result as Result.IntentResult).data?.let { intent ->
            val filenameList = intent.clipData?.let { clipData ->
                (0 until clipData.itemCount).map { index ->
                    PhotoFileResolver.resolveFileOrFallback(
                        context = context,
                        uri = clipData.getItemAt(index).uri,
                        photoSettings = photoSettings,
                    )
                }.toList()
            } ?: emptyList()

            // Multi-selection clip data wins, and the single data URI is read only when the clip
            // list is empty. Unlike clip items, that URI goes through resolvePhotoFile, and a null
            // result from it leaves the list empty.
            filenameList.takeIf { it.isNotEmpty() }?.let { fileCollection = it }
                ?: intent.data?.let {
                    fileCollection = listOfNotNull(
                        PhotoFileResolver.resolvePhotoFile(
                            context = context,
                            imageUri = it,
                            photoSettings = photoSettings,
                        )
                    )
                }
        }

        return fileCollection
    }

    /**
     * Compresses the pending camera image and saves it to the media store.
     *
     * @return the compressed image, or an empty list if there is none
     */
    @Throws(IOException::class)
    fun copyToMediaStore(photoSettings: PhotoSettings): List<File> {
        // A new File is made from the stored path, and the field is cleared before compressing. A
        // repeated call, or one made after a compression that threw, therefore returns an empty
        // list.
        val tempFile = pendingCameraFile?.let { File(it.path) }
        pendingCameraFile = null
        return tempFile?.let { it -> ImageCompressor.compressImage(it, context, photoSettings) }
            ?.let { copyToMediaStore ->
                val values = ContentValues().apply {
                    // The display name and MIME type both come from the compressed temp file's
                    // name; an unknown extension is stored as application/octet-stream.
                    put(MediaStore.Images.Media.DISPLAY_NAME, copyToMediaStore.name)
                    put(
                        MediaStore.Images.Media.MIME_TYPE,
                        URLConnection.guessContentTypeFromName(copyToMediaStore.name)
                            ?: "application/octet-stream",
                    )
                }
                val contentUri = context.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // If the insert or opening the descriptor yields null, nothing is copied, yet the
                // compressed file is still returned.
                contentUri?.let {
                    context.contentResolver.openFileDescriptor(it, "w")?.use {
                        FileOutputStream(it.fileDescriptor).use { fos ->
                            copyToMediaStore.inputStream().use { it.copyTo(fos) }
                        }
                    }
                }
                // The caller gets the local temp file, not the media store entry.
                listOf(copyToMediaStore)
            } ?: emptyList()
    }

    fun launchCamera(
        photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
        intentActivityLauncher: ActivityResultLauncher<Intent>
    ) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no temp file, the intent carries no EXTRA_OUTPUT and pendingCameraFile becomes
        // null, so a successful camera result later gives an empty list.
        TempFileFactory.createTempImageFile(context)?.also {
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, authority, it),
            )
        }.also { pendingCameraFile = it }
        try {
            intentActivityLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the capture intent, the failure is logged and image picking is
            // offered instead.
            trackResolveError(intent, e)
            launchPhotoPicker(
                photoPickerLauncher,
                intentActivityLauncher
            )
        }
    }

    fun launchPhotoPicker(
        photoPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
        intentActivityLauncher: ActivityResultLauncher<Intent>
    ) {
        // try the photo picker first
        try {
            // Limits the picker to images; the intent fallbacks below also ask for multiple
            // selection.
            photoPickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } catch (e: ActivityNotFoundException) {
            // Fallback when the photo picker can't be launched:
            // pick multiple images via ACTION_PICK

            val systemPickerIntent = Intent(Intent.ACTION_PICK)
                .setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*",
                )
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

            // Each intent-based fallback logs its own launch failure before moving on to the next
            // step.
            try {
                intentActivityLauncher.launch(
                    systemPickerIntent
                )
            } catch (e: ActivityNotFoundException) {
                trackResolveError(systemPickerIntent, e)
                // Fallback: pick images via ACTION_GET_CONTENT
                val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
                    .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                try {
                    intentActivityLauncher.launch(
                        getContentIntent
                    )
                } catch (e: ActivityNotFoundException) {
                    trackResolveError(getContentIntent, e)
                    // Reached only when the photo picker, ACTION_PICK and ACTION_GET_CONTENT all
                    // failed to launch; the user sees a short toast.
                    Toast.makeText(context, R.string.error_no_compatible_app, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun trackResolveError(intent: Intent, e: ActivityNotFoundException) {
        val action = intent.action
        val componentName = intent.component?.shortClassName
        // Calling toString on a null Uri gives the text "null", so unlike the other values this
        // one is never null.
        val data = intent.data.toString()
        val type = intent.type
        val `package` = intent.`package`
        val allowMultiple =
            intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        val exceptionMessage = e.message
        val metaData = mapOf(
            "intent_action" to action,
            "intent_component_name" to componentName,
            "intent_data" to data,
            "intent_type" to type,
            "intent_package" to `package`,
            "allow_multiple" to allowMultiple,
            "exception_message" to exceptionMessage,
        )
        // Sent only to the default tracker type, under category resolve_intent_error, with the
        // intent details as custom parameters.
        tracker.analyticsTracker.track(
            AnalyticsEvent.createHit(
                label = "custom_error",
                action = AnalyticsEvent.Action.OTHER.value,
                category = "resolve_intent_error",
                customParameters = metaData,
            ).withSupportedTypes(listOf(TrackerType.Default))
        )
    }
}
