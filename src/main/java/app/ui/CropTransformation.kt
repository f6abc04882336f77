/*
 * Coil transformation that crops a loaded bitmap to a rectangle given in the original image's
 * coordinates, rescaled to the bitmap's actual size; the crop geometry also serves as the cache
 * key.
 */
package app.ui

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import crop.CropData

class CropTransformation(private val cropData: CropData) : Transformation {

    override suspend fun transform(bitmap: Bitmap, size: Size): Bitmap {
        if (!cropData.isDefined()) return bitmap

        // Each edge scales by bitmap size over original size, e.g. left 100 of original width 1000
        // on a 500-px bitmap gives x 50.
        val x = cropData.left.toFloat().div(cropData.originalWidth).times(bitmap.width).toInt()
        val y = cropData.top.toFloat().div(cropData.originalHeight).times(bitmap.height).toInt()
        // Clamped so x plus width stays within the bitmap, a bound createBitmap enforces.
        val width = (cropData.right - cropData.left).toFloat().div(cropData.originalWidth).times(bitmap.width).toInt()
            .run { takeIf { it <= bitmap.width - x.coerceAtLeast(0) } ?: (bitmap.width - x.coerceAtLeast(0)) }
        val height = (cropData.bottom - cropData.top).toFloat().div(cropData.originalHeight).times(bitmap.height).toInt()
            .run { takeIf { it <= bitmap.height - y.coerceAtLeast(0) } ?: (bitmap.height - y.coerceAtLeast(0)) }

        return Bitmap.createBitmap(
            bitmap,
            if (x < 0) 0 else x,
            if (y < 0) 0 else y,
            width,
            height
        )
    }

    /**
     * Falls back to the class name when toGeometry returns null.
     */
    override val cacheKey: String get() = cropData.toGeometry() ?: this::class.java.name
}
