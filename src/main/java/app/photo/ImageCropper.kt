package app.photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import crop.CropData
import java.io.File

/**
 * Crops a photo file in place: the crop rectangle (given on the original's size) is cut out and written back as
 * JPEG at the given quality. An undefined crop leaves the file as it is (ImageCompressor wrote it at the settings' quality).
 */
class ImageCropper {

    fun cropPhoto(uri: Uri, cropData: CropData, quality: Int): kotlin.Result<File> = runCatching {
        File(requireNotNull(uri.path) { "Not a file uri: $uri" }).also { cropImage(it, cropData, quality) }
    }

    companion object {
        @JvmStatic
        fun cropImage(file: File, cropData: CropData, quality: Int) {
            if (!cropData.isDefined() || cropData.originalWidth <= 0 || cropData.originalHeight <= 0) return
            val bytes = file.readBytes()
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: error("Cannot decode ${file.name}")
            val sx = bitmap.width.toFloat() / cropData.originalWidth
            val sy = bitmap.height.toFloat() / cropData.originalHeight
            val left = (cropData.left * sx).toInt().coerceIn(0, bitmap.width - 1)
            val top = (cropData.top * sy).toInt().coerceIn(0, bitmap.height - 1)
            val width = ((cropData.right - cropData.left) * sx).toInt().coerceIn(1, bitmap.width - left)
            val height = ((cropData.bottom - cropData.top) * sy).toInt().coerceIn(1, bitmap.height - top)
            val cropped = Bitmap.createBitmap(bitmap, left, top, width, height)
            file.outputStream().use { cropped.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        }
    }
}
