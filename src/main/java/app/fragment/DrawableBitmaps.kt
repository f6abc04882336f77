/*
 * Renders drawables into fresh ARGB_8888 bitmaps and exposes a fixed icon size.
 */
package app.fragment

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Converts drawables to bitmaps.
 */
object DrawableBitmaps {
    /**
     * Icon size of 14dp in pixels.
     */
    @JvmField
    val ICON_SIZE = 14 * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds span the whole canvas, so the drawable is scaled to width by height, and
        // those bounds stay set on the drawable afterwards.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
