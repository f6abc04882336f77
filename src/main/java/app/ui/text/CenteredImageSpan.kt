/*
 * Draws an inline drawable vertically centred on the text line, with optional horizontal padding.
 * getSize reports the drawable width plus both paddings and, when given metrics, grows the line
 * box to fit the drawable. draw shifts the canvas so the drawable's middle meets the font's
 * middle.
 */
package app.ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    var startPadding = 0
    var endPadding = 0

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        canvas.save()
        val fontMetricsInt = paint.fontMetricsInt
        // y plus descent is the font's lower edge, less half the ascent-to-descent span gives the
        // text centre, less half the drawable height. Example: y=100, ascent=-30, descent=10,
        // height 20 gives 80.
        val transY = y + fontMetricsInt.descent - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2 - d.bounds.height() / 2
        if (startPadding != 0) {
            canvas.translate(x + startPadding, transY.toFloat())
        } else {
            canvas.translate(x, transY.toFloat())
        }
        d.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fontMetricsInt: Paint.FontMetricsInt?): Int {
        val d = drawable
        val rect = d.bounds
        if (fontMetricsInt != null) {
            // Line box centered on the font, tall enough for both the text and the drawable
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = maxOf(fontHeight, rect.bottom - rect.top)
            val centerY = fmPaint.top + fontHeight / 2
            fontMetricsInt.ascent = centerY - drHeight / 2
            fontMetricsInt.top = fontMetricsInt.ascent
            fontMetricsInt.bottom = centerY + drHeight / 2
            fontMetricsInt.descent = fontMetricsInt.bottom
        }
        return rect.width() + startPadding + endPadding
    }
}
