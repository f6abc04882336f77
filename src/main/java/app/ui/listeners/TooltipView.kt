package app.ui.listeners

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import pl.ixdavia.android.lokalnie.R

/**
 * Tooltip view.
 *
 * Displays a tooltip with a title, description and close button.
 *
 * @param context The context for this view.
 * @param anchorView The view to anchor the tooltip to.
 */
class TooltipView(
    context: Context,
    anchorView: MaterialButton
) : LinearLayout(context, null, 0) {
    /**
     * Only position, width and parent are read from the anchor.
     */
    private val anchorView: View = anchorView

    /**
     * Title text view.
     */
    val titleTextView: TextView
    /**
     * Description text view.
     */
    val descriptionTextView: TextView
    /**
     * Close icon button.
     */
    val closeIconButton: TextView

    /**
     * The vertical distance from the tip of the arrow to its base.
     */
    private val topOffset: Float = dpToPx(8f)

    /**
     * The width of the arrow's base.
     */
    private val arrowWidth = dpToPx(16f)

    /**
     * The vertical distance from the top of the view to the tip of the arrow.
     */
    private val arrowHeight = dpToPx(4f)

    /**
     * The rectangle corner radius.
     */
    private val cornerRadius = dpToPx(4f)

    /**
     * The rectangle corner radii. All corners have the same radius.
     */
    private val cornerRadii = (1..8).map { cornerRadius }.toFloatArray()

    /**
     * The horizontal inset.
     */
    private val horizontalInset = dpToPx(8f)

    /**
     * The stroke width.
     */
    private val strokeWidth = dpToPx(1f)

    init {
        // Enables onDraw callback.
        setWillNotDraw(false)
        // Inflate layout.
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_tooltip, this, true)
        // Because attachToRoot is true, inflate returns this layout, so the ids are found among
        // its newly inflated children.
        titleTextView = view.findViewById(R.id.title)
        descriptionTextView = view.findViewById(R.id.description)
        closeIconButton = view.findViewById(R.id.close_icon_button)
    }

    /**
     * Provides the paint for the background of the tooltip.
     *
     * @return the paint.
     */
    private fun getBackgroundPaint(): Paint {
        // A new Paint is built on each call, so nothing is kept between draws.
        return Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, R.color.backgroundColor)
        }
    }

    /**
     * Provides the paint for the stroke of the tooltip.
     *
     * @return the paint.
     */
    private fun getStrokePaint(): Paint {
        return Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.subtleBorderColor)
            strokeWidth = this@TooltipView.strokeWidth
            isAntiAlias = true
        }
    }

    /**
     * Creates a rectangle for the tooltip background.
     */
    private fun getBackgroundRect() = RectF(
        horizontalInset,
        topOffset + arrowHeight,
        width.toFloat() - horizontalInset,
        height - strokeWidth
    )

    /**
     * Creates a path through three points that serves as the tooltip arrow.
     *
     * @param a The first point of the triangle.
     * @param b The second point of the triangle.
     * @param c The third point of the triangle.
     * @param yOffset The y offset added to the first and third point.
     * @return the path.
     */
    private fun createTrianglePath(
        a: PointF,
        b: PointF,
        c: PointF,
        yOffset: Float
    ): Path {
        return Path().apply {
            fillType = Path.FillType.EVEN_ODD
            // Only the base points get yOffset. The head b stays fixed.
            moveTo(a.x, a.y + yOffset)
            lineTo(b.x, b.y)
            lineTo(c.x, c.y + yOffset)
        }
    }

    /**
     * Returns the x-coordinate of the center of the tooltip arrow.
     */
    private fun getTooltipCenterX(): Float {
        // The anchor's horizontal center, shifted by how much wider the anchor's parent is than this view.
        val paddingStart = anchorView.x +
                anchorView.width / 2f -
                ((anchorView.parent as View).width - width)
        // Example: anchor x 100, width 40, parent width 400, this width 360 gives 100 + 20 − 40 =
        // 80. The cast throws if the anchor's parent is not a View.
        return paddingStart  // X-coordinate of the center of the arrow.
    }

    /**
     * Draws the tooltip background, stroke, and arrow.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rect's top sits at topOffset + arrowHeight, which is 12dp (24px at density 2),
        // leaving the band above it for the arrow. The bottom is pulled in by strokeWidth so the
        // centred stroke is not clipped at the view edge.
        val backgroundRect = getBackgroundRect()
        // Draw the tooltip background.
        val backgroundPath = Path()
        // cornerRadii holds eight values, one x/y pair per corner, as addRoundRect expects. All of
        // them are 4dp.
        backgroundPath.addRoundRect(backgroundRect, cornerRadii, Path.Direction.CW)
        // The fill is drawn first so the stroke lands on top of it.
        canvas.drawPath(backgroundPath, getBackgroundPaint())
        // Apply the stroke to the background path
        canvas.drawPath(backgroundPath, getStrokePaint())
        // The triangle points.
        val triangularCenterX = getTooltipCenterX()
        // The arrow's base lies on the rect's top edge, 16dp wide and centred on the anchor. The
        // head is at y = 4dp, so the arrow rises 8dp (topOffset). At density 2 the base is at y
        // 24px, the head at 8px, and the half-width is 16px.
        val pointLeft = PointF(triangularCenterX - arrowWidth / 2f, topOffset + arrowHeight)
        val pointHead = PointF(triangularCenterX, arrowHeight)
        val pointRight = PointF(triangularCenterX + arrowWidth / 2f, topOffset + arrowHeight)
        // Arrow shape whose base is lowered by the stroke width.
        val arrowPath = createTrianglePath(pointLeft, pointHead, pointRight, strokeWidth)
        // The filled copy is closed and reaches strokeWidth below the rect top, painting over the
        // border under the arrow. The stroked copy stays open, so only the two slanted sides get a
        // border.
        arrowPath.close()
        // Draw the arrow with background.
        canvas.drawPath(arrowPath, getBackgroundPaint())
        // Draw the arrow with stroke.
        canvas.drawPath(
            createTrianglePath(pointLeft, pointHead, pointRight, 0f),
            getStrokePaint()
        )
    }

    companion object {
        /**
         * Converts dp to px.
         */
        private fun dpToPx(dp: Float): Float {
            // This uses system display metrics rather than this view's context, which lets the
            // property initializers call it. Example: 8dp at density 2.75 is 22px.
            return dp * Resources.getSystem().displayMetrics.density
        }
    }
}
