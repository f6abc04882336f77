/*
 * Turns a photo file into a smaller, upright copy stored in a new temp file. The image is first
 * measured without decoding its pixels. It is then decoded at a power-of-two subsample chosen from
 * the requested resolution and rotated by its EXIF orientation tag. Finally it is scaled and
 * written at the requested quality, in a format taken from the temp file's name, with JPEG as the
 * default. Null is returned when the bitmap can't be decoded or no temp file can be created.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import app.bitmap.scale
import app.photos.ImageOptions
import app.photos.PhotoSettings
import app.photos.TempFileFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection

internal object ImageCompressor {

    /**
     * Compresses image (resolution and quality) saves it in a temp file
     * and returns it.
     */
    @Throws(IOException::class)
    fun compressImage(file: File, context: Context, photoSettings: PhotoSettings): File? {
        val realPath = file.absolutePath
        val options = BitmapFactory.Options().apply {
            // Bounds-only pass: decodeFile returns no bitmap here but fills outWidth and
            // outHeight.
            inJustDecodeBounds = true
        }
        var bm: Bitmap
        BitmapFactory.decodeFile(realPath, options)
        val (height, width) = options.outHeight to options.outWidth
        val reqResolution = photoSettings.resolution
        var inSampleSize = 1
        if (height > reqResolution || width > reqResolution) {

            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Doubles the sample size while both halved sides, divided by it, stay at or above the
            // target. Example: a 4000x3000 image with a target of 1000 has halves of 2000 and
            // 1500. Both pass at 1, so the size becomes 2. At 2 the height gives 750, which fails,
            // so inSampleSize stays 2 and the image decodes at about 2000x1500.
            while ((halfHeight / inSampleSize) >= reqResolution &&
                (halfWidth / inSampleSize) >= reqResolution
            ) {
                inSampleSize *= 2
            }
        }
        options.inSampleSize = inSampleSize
        options.inJustDecodeBounds = false
        bm = BitmapFactory.decodeFile(realPath, options) ?: return null

        val degrees = ExifInterface(file.absolutePath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED).let {
            when (it) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> null
            }
        }
        // Only the 90, 180 and 270 tags rotate; every other orientation value, including the
        // mirrored ones, leaves the bitmap as decoded.
        degrees?.let { degree ->
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            bm = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true) ?: bm
        }
        val imageSettings = ImageOptions(resolution = reqResolution, quality = photoSettings.quality)

        val tempFile = TempFileFactory.createTempImageFile(context)
        // When no temp file can be created, nothing is written and the null tempFile is returned.
        tempFile?.let { fos ->
            FileOutputStream(tempFile).use {
                bm.scale(imageSettings)
                    .compress(
                        URLConnection.guessContentTypeFromName(tempFile.name)
                            .let { contentType ->
                                when (contentType) {
                                    "image/jpeg" -> Bitmap.CompressFormat.JPEG
                                    "image/png" -> Bitmap.CompressFormat.PNG
                                    "image/webp" -> Bitmap.CompressFormat.WEBP
                                    else -> Bitmap.CompressFormat.JPEG
                                }
                            },
                        imageSettings.quality,
                        it,
                    )
            }
        }

        return tempFile
    }
}
