/*
 * Blurs images for Picasso: transform copies the source into a new ARGB_8888 bitmap through a
 * canvas scaled by scale, recycles the source, then runs the RenderScript intrinsic blur over the
 * copy and returns it. key returns a cache key built from the class name, radius and scale, so
 * Picasso caches results with different radii separately.
 */
package app.ui.text

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.squareup.picasso.Transformation

class BlurTransformation(private val radius: Float = 10f,
                         private val context: Context) : Transformation {

    private val scale = 1f
    private val cacheKey = BlurTransformation::class.java.name + "-" + radius + "-" + scale

    override fun transform(source: Bitmap?): Bitmap {

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // With scale at 1 the copy has the source's exact size; a null source throws here because
        // of the !! check.
        val bitmap = Bitmap.createBitmap((source!!.width / scale).toInt(), (source.height / scale).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1 / scale, 1 / scale)
        canvas.drawBitmap(source, 0F, 0F, paint)
        // The source is recycled once it has been drawn, so only the returned copy remains usable.
        source.recycle()

        var renderscript: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var scriptIntrinsicBlur: ScriptIntrinsicBlur? = null

        try {
            renderscript = RenderScript.create(context)
            // Input wraps the copy itself, and output.copyTo writes the blurred pixels back into
            // that same bitmap.
            input = Allocation.createFromBitmap(renderscript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT)
            output = Allocation.createTyped(renderscript, input.type)
            scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderscript, Element.U8_4(renderscript))
            scriptIntrinsicBlur.setRadius(radius)
            scriptIntrinsicBlur.setInput(input)
            scriptIntrinsicBlur.forEach(output)
            output.copyTo(bitmap)
        } finally {
            // The finally block releases whatever was created, even if a step threw; each release
            // is null-checked because creation may have stopped early.
            renderscript?.destroy()
            input?.destroy()
            output?.destroy()
            scriptIntrinsicBlur?.destroy()
        }
        return bitmap
    }

    override fun key(): String = cacheKey
}
