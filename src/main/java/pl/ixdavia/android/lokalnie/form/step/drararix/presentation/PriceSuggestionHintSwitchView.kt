/*
 * Draws a rounded, outlined bubble with a small arrow pointing up from its top edge, and shows one
 * of two hint texts in an inflated TextView. The texts and three colors are read from styled
 * attributes at construction. Setting currentHint changes the outline color and requests layout.
 * onLayout then copies the matching text into the TextView, and onDraw places the arrow over the
 * left or right half of the view. onMeasure keeps the text below the arrow area and inset to match
 * the bubble.
 */
package pl.ixdavia.android.lokalnie.form.step.drararix.presentation

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import styleables.R

class PriceSuggestionHintSwitchView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private val dp4 = 4f.dpToPx()
    /**
     * addRoundRect takes an x/y radius pair per corner, so eight equal values give all four
     * corners a 4dp radius.
     */
    private val cornerRadii = (1..8).map { dp4 }.toFloatArray()
    private val strokeWidth = 1f.dpToPx()
    private val horizontalMargin = 8f.dpToPx()
    private val marginTop = 8f.dpToPx()
    private val arrowWidth = 16f.dpToPx()
    private val contentPaddingTop = 4f.dpToPx()
    private val contentPaddingBottom = 4f.dpToPx()
    private val arrowOffset = 4f.dpToPx()

    var firstHint: CharSequence = ""
    var secondHint: CharSequence = ""

    /**
     * The setter changes only the outline color; the text follows in onLayout once the requested
     * layout runs.
     */
    var currentHint: Hint = Hint.FIRST
        set(value) {
            field = value
            currentColor = when (currentHint) {
                Hint.FIRST -> firstHintColor
                Hint.SECOND -> secondHintColor
            }
            requestLayout()
        }

    /**
     * Each stays 0, fully transparent, when its attribute is absent.
     */
    private var firstHintColor = 0
    private var secondHintColor = 0
    private var backgroundColor = 0
    private var currentColor = 0

    private val hintView: TextView

    /**
     * Rebuilt from the current size on every access. The top sits 16dp down (4 + 8 + 4) to leave
     * room for the arrow, and the bottom is raised by the stroke width to keep the lower outline
     * inside the view.
     */
    private val backgroundRect: RectF
        get() {
            val contentPaddings = contentPaddingTop + marginTop + contentPaddingBottom

            return RectF(
                horizontalMargin,
                contentPaddings,
                width - horizontalMargin,
                height - strokeWidth
            )
        }

    private val backgroundPaint: Paint
        get() = Paint().apply {
            style = Paint.Style.FILL
            color = backgroundColor
        }

    /**
     * A new Paint on every access, so a new currentColor shows at the next draw.
     */
    private val strokePaint: Paint
        get() = Paint().apply {
            style = Paint.Style.STROKE
            color = currentColor
            strokeWidth = this@PriceSuggestionHintSwitchView.strokeWidth
            isAntiAlias = true
        }

    init {
        // A LinearLayout skips onDraw by default; this turns drawing on for the bubble and arrow.
        setWillNotDraw(false)
        hintView = LayoutInflater
            .from(context)
            .inflate(R.layout.view_price_suggestion_hint_switch, this, true)
            .findViewById(R.id.hint)

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PriceSuggestionHintSwitchView,
            0,
            0
        ).apply {
            try {
                // Values are read by index: 0 and 3 are the texts, 1 and 4 their colors, and 2 the
                // background.
                firstHint = getString(0).orEmpty()
                secondHint = getString(3).orEmpty()
                firstHintColor = getColor(1, 0)
                secondHintColor = getColor(4, 0)
                backgroundColor = getColor(2, 0)
            } finally {
                // In finally, so the TypedArray is recycled even if a read throws.
                recycle()
            }
        }
        findViewById<View>(R.id.firstHintIndicator).backgroundTintList = ColorStateList.valueOf(firstHintColor)
        findViewById<View>(R.id.secondHintIndicator).backgroundTintList = ColorStateList.valueOf(secondHintColor)
        // Set directly to match the default currentHint without running its setter.
        currentColor = firstHintColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = backgroundRect
        val bgPath = Path().apply {
            addRoundRect(rect, cornerRadii, Path.Direction.CW)
        }
        canvas.drawPath(bgPath, backgroundPaint)
        canvas.drawPath(bgPath, strokePaint)

        val halfArrowWidth = arrowWidth / 2f
        val halfArrowOffset = arrowOffset / 2f
        // Example at density 2 with width 1000px: halfArrowOffset is 4px, so FIRST gives (1000 -
        // 4) / 4 = 249 and SECOND gives 1.5 * (500 + 4) = 756, near the quarter and three-quarter
        // points.
        val arrowCenterX = when (currentHint) {
            Hint.FIRST -> (width - halfArrowOffset) / 2f / 2f
            Hint.SECOND -> 1.5f * (width / 2f + halfArrowOffset)
        }
        val topPoint = PointF(arrowCenterX - halfArrowWidth, contentPaddingTop + marginTop + contentPaddingBottom)
        val centerPoint = PointF(arrowCenterX, contentPaddingTop + contentPaddingBottom)
        val lowerPoint = PointF(arrowCenterX + halfArrowWidth, contentPaddingTop + marginTop + contentPaddingBottom)
        // The base points are moved down by strokeWidth and the path is closed. Filling it with
        // the background color covers the bubble's top outline under the arrow, and the unclosed
        // path drawn next strokes only the two slanted sides.
        val strokePath = createArrowPath(topPoint, centerPoint, lowerPoint, strokeWidth)
        strokePath.close()
        canvas.drawPath(strokePath, backgroundPaint)
        canvas.drawPath(createArrowPath(topPoint, centerPoint, lowerPoint, 0f), strokePaint)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        hintView.text = when (currentHint) {
            Hint.FIRST -> firstHint
            Hint.SECOND -> secondHint
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (hintView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = (contentPaddingTop + marginTop).toInt()
            marginStart = horizontalMargin.toInt()
            marginEnd = horizontalMargin.toInt()
        }.also {
            hintView.layoutParams = it
        }
    }

    enum class Hint { FIRST, SECOND }

    companion object {
        /**
         * Uses the system display density, not the density of this view's context.
         */
        private fun Float.dpToPx(): Float = this * (Resources.getSystem().displayMetrics.density)

        /**
         * dy moves only the two base points down; the apex stays fixed.
         */
        private fun createArrowPath(
            topPoint: PointF,
            centerPoint: PointF,
            lowerPoint: PointF,
            dy: Float,
        ): Path {
            return Path().apply {
                fillType = Path.FillType.EVEN_ODD
                moveTo(topPoint.x, topPoint.y + dy)
                lineTo(centerPoint.x, centerPoint.y)
                lineTo(lowerPoint.x, lowerPoint.y + dy)
            }
        }
    }
}
