package app.bitmap

import android.graphics.Bitmap
import app.photos.ImageOptions

/** Scales the bitmap down so that its longer side is at most options.resolution; smaller bitmaps stay as they are. */
fun Bitmap.scale(options: ImageOptions): Bitmap {
    val longer = maxOf(width, height)
    if (longer <= options.resolution) return this
    val ratio = options.resolution.toFloat() / longer
    return Bitmap.createScaledBitmap(this, (width * ratio).toInt().coerceAtLeast(1), (height * ratio).toInt().coerceAtLeast(1), true)
}
