package app.ui

import android.graphics.Bitmap
import crop.CropData

class CropTransformation(private val cropData: CropData) : ImageTransformation {

    override fun transform(bitmap: Bitmap): Bitmap {
        // An invalid crop leaves the bitmap as it is rather than failing.
        if (!cropData.isValid()) return bitmap

        // Crop edges are given relative to originalWidth and originalHeight and are rescaled here
        // to the bitmap's actual pixel size.
        val x = cropData.left.div(cropData.originalWidth).times(bitmap.width).toInt()
        val y = cropData.top.div(cropData.originalHeight).times(bitmap.height).toInt()
        val width = (cropData.right - cropData.left).div(cropData.originalWidth).times(bitmap.width).toInt()
            .run { takeIf { it <= bitmap.width } ?: bitmap.width }
        val height = (cropData.bottom - cropData.top).div(cropData.originalHeight).times(bitmap.height).toInt()
            .run { takeIf { it <= bitmap.height } ?: bitmap.height }

        return Bitmap.createBitmap(
            bitmap,
            if (x < 0) 0 else x,
            if (y < 0) 0 else y,
            width,
            height
        )
    }

    /**
     * The class name is the key when there is no geometry string.
     */
    override fun key(): String = cropData.toGeometryString() ?: this::class.java.name
}
