/*
 * Runs as a Compose draw-with-cache callback that draws the composable's content and then a tinted
 * handle shape over it. The shape brush and tint filter are built once per cache pass and captured
 * by the draw lambda, which uses them on every redraw.
 */
package app.ui.draw

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import compose.selection.SelectionHandles

/**
 * Draws the content and then the handle shape, tinted with [tint], on top of it
 */
class ColorFilterDrawer(
    private val tint: Color,
) : (CacheDrawScope) -> DrawResult {

    override fun invoke(scope: CacheDrawScope): DrawResult {
        // Half the smaller side, so a 40×30 scope gives a radius of 15.
        val circleRadius = scope.size.minDimension / 2f

        val shader = SelectionHandles.createBrush(scope, circleRadius)

        // The BlendMode filter only exists from Android Q. Older versions get the equivalent
        // PorterDuff filter. SRC_IN keeps the shape's alpha and swaps its colour for the tint.
        val tintFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BlendModeColorFilter(tint.toArgb(), BlendMode.SRC_IN)
        } else {
            PorterDuffColorFilter(tint.toArgb(), PorterDuff.Mode.SRC_IN)
        }.asComposeColorFilter()

        return scope.onDrawWithContent {
            // Content is drawn first, so the handle ends up on top of it.
            drawContent()

            drawContext.run {
                val initialCanvasClip = size
                // Saving here lets the translate and rotate below be undone.
                canvas.save()

                // Shift right by the radius, then rotate around the origin
                transform.translate(left = circleRadius, top = 0f)
                transform.rotate(45f, Offset.Zero)
                // Fills the scope's rectangle with the handle brush, recoloured by the tint
                // filter.
                drawRect(shader, colorFilter = tintFilter)

                // Restoring the canvas and the saved size keeps later draws in this scope
                // unrotated and unshifted.
                canvas.restore()
                size = initialCanvasClip
            }
        }
    }
}
