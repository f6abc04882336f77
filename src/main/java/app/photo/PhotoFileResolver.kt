package app.photo

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.photos.FileWrapper
import app.photos.PhotoSettings
import app.photos.TempFileFactory
import java.io.File

/**
 * Copies picked content (photo picker, gallery, document picker uris) into the app's own files, where the form and
 * the chat read and upload them.
 */
object PhotoFileResolver {

    /** The picked photo copied and compressed with the settings; null when the uri cannot be read. */
    fun resolvePhotoFile(context: Context, imageUri: Uri, photoSettings: PhotoSettings): File? =
        copyToTempFile(context, imageUri)?.let { ImageCompressor.compressImage(it, context, photoSettings) ?: it }

    /** As resolvePhotoFile; a uri that cannot be read gives an empty temp file, which the upload then reports. */
    fun resolveFileOrFallback(context: Context, uri: Uri, photoSettings: PhotoSettings): File =
        resolvePhotoFile(context, uri, photoSettings) ?: File.createTempFile("app_photo", ".jpg", context.cacheDir)

    /** A picked document copied as it is, with the name the provider shows for it. */
    fun resolveDocumentFile(context: Context, uri: Uri): FileWrapper? {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "document"
        val file = File.createTempFile("app_document", "." + name.substringAfterLast('.', "pdf"), context.cacheDir)
        return context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            FileWrapper(name, file)
        }
    }

    private fun copyToTempFile(context: Context, uri: Uri): File? {
        val file = TempFileFactory.createTempImageFile(context) ?: File.createTempFile("app_photo", ".jpg", context.cacheDir)
        return context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
            file
        }
    }
}
