/*
 * Draws one row of a step-by-step form: a title with a state marker to its left, an optional
 * vertical connector line below the marker, and a chevron at the right edge. It also stacks its
 * inflated children vertically beside the marker column. onMeasure and onLayout indent each child
 * according to its tag, so full-width children start at the left edge while the rest sit past the
 * marker column. Setting stepState only triggers a redraw. onDraw reads titleView's laid-out
 * height, so marker placement depends on layout having already run.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.ChipUtils.layoutInParentWithMargins
import app.ui.text.ChipUtils.outerHeight
import app.ui.resolveColor
import pl.ixdavia.android.lokalnie.R
import kotlin.math.max

class StepLayout(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs, 0) {

    private val chevronDrawable = AppCompatResources.getDrawable(context, R.drawable.icon_more)!!
    private val errorDrawable =
            AppCompatResources.getDrawable(context, R.drawable.icon_ring)?.apply {
                setTint(resolveColor(R.attr.colorTextNegative))
            }
    private val filledDrawable =
            AppCompatResources.getDrawable(context, R.drawable.icon_ring_filled)?.apply {
                setTint(resolveColor(R.attr.colorTextActive))
            }

    /**
     * Each assignment invalidates the view so onDraw repaints the marker for the new state;
     * nothing is re-measured.
     */
    var stepState: StepState = StepState.DISABLED
        set(value) {
            field = value
            invalidate()
        }

    private val lineVisible: Boolean

    private val titleView: TextView
    val summary: StepSummaryView
    val photosSummary: RecyclerView

    private val density = resources.displayMetrics.density
    private val stepSize = 16.dpF
    private val lineOffset = 8.dpF
    private val stepExtent = stepSize
    private val dotSize = 9.dpF
    /**
     * With a 16dp extent and a 9dp dot, the inset is 3.5dp on each side, which centres the outline
     * dot in the step column.
     */
    private val dotInset = (stepExtent - dotSize) / 2
    private val iconSpan = stepExtent
    /**
     * Equals three icon spans, 48dp, which is the left x for ordinary children so they sit past
     * the marker column.
     */
    private val contentGap = iconSpan + 2 * iconSpan

    private val outlinePaint =
        Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.strokeWidth = 1.dpF
            this.color = resolveColor(R.attr.colorBorderSecondary)
        }

    private val linePaint =
        Paint().apply {
            this.isAntiAlias = true
            this.strokeWidth = 1.dpF
            this.color = resolveColor(R.attr.colorBorderSecondary)
        }
    private val fullWidthTag = context.getString(R.string.step_full_width_tag)
    private val fullWidthEndTag = context.getString(R.string.step_full_width_end_tag)

    init {
        LayoutInflater.from(context).inflate(R.layout.shopping_list_form_cell, this, true)
        // ViewGroups skip onDraw by default; without this call, the line, marker and chevron would
        // never be painted.
        setWillNotDraw(false)
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.StepLayout, 0, 0)
        // lineVisible defaults to true when the attribute is absent, and recycle runs in finally
        // so the TypedArray is released even if reading throws.
        val title = try {
            lineVisible = styledAttributes.getBoolean(R.styleable.StepLayout_lineVisible, true)
            "${styledAttributes.getString(R.styleable.StepLayout_text)}"
        } finally {
            styledAttributes.recycle()
        }
        titleView = requireViewById<TextView>(R.id.title).apply { text = title }
        summary = requireViewById(R.id.view_step_summary)
        photosSummary = requireViewById(R.id.view_step_photos_summary)
    }

    private val Int.dpF get() = (this * density)

    override fun generateLayoutParams(attrs: AttributeSet) = MarginLayoutParams(context, attrs)

    override fun onDraw(canvas: Canvas) {
        val labelView = titleView
        val tabLeNuf = iconSpan

        // Line
        if (lineVisible) {
            // The line runs down the centre of the step column, 16 + 8 = 24dp from the left, from
            // 8dp below the title to the view's bottom.
            val lineX = tabLeNuf + stepExtent / 2
            canvas.drawLine(lineX, labelView.height + lineOffset, lineX, height.toFloat(), linePaint)
        }

        // Draw dot
        when (stepState) {
            // Both states draw the same unfilled outline circle, vertically centred on the title's
            // height rather than on the whole view.
            StepState.DISABLED, StepState.UNFILLED -> {
                val startX = tabLeNuf + dotInset
                val centerY = ((labelView.height) / 2).toFloat()

                val left = startX
                val top = centerY - (dotSize / 2)
                val right = startX + dotSize
                val bottom = centerY - (dotSize / 2) + dotSize

                canvas.drawOval(left, top, right, bottom, outlinePaint)
            }
            StepState.FILLED -> {
                // A null drawable means nothing is drawn for this state; otherwise the icon keeps
                // its intrinsic size, has its left edge at iconSpan and is centred on the title.
                filledDrawable?.apply {
                    setBounds(tabLeNuf.toInt(), labelView.height / 2 - intrinsicHeight / 2, (tabLeNuf + intrinsicWidth).toInt(), labelView.height / 2 - intrinsicHeight / 2 + intrinsicHeight)
                    draw(canvas)
                }
            }
            StepState.ERROR -> {
                errorDrawable?.apply {
                    setBounds(tabLeNuf.toInt(), labelView.height / 2 - intrinsicHeight / 2, (tabLeNuf + intrinsicWidth).toInt(), labelView.height / 2 - intrinsicHeight / 2 + intrinsicHeight)
                    draw(canvas)
                }
            }
        }

        // Draw chevron
        chevronDrawable.setBounds(
                width - chevronDrawable.intrinsicWidth - tabLeNuf.toInt(),
                0,
                width - tabLeNuf.toInt(),
                chevronDrawable.intrinsicWidth
        )
        chevronDrawable.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var y = paddingTop
        (right - left).let { width ->
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // Only the first child uses this. For example, a 10dp-tall first child gives 3dp
                // of top offset so it centres in the 16dp step, while a taller child gives a
                // negative value that is clamped to 0.
                val spacing = (stepExtent - child.outerHeight) / 2

                if (i == 0) {
                    y += max(0, spacing.toInt())
                }

                // GONE children take no space; full-width tagged children start at x 0 and all
                // others start at contentGap.
                if (child.visibility != GONE) {
                    val startX = if (child.tag == fullWidthTag) 0 else (contentGap).toInt()
                    child.layoutInParentWithMargins(startX, y, width)
                    y += child.outerHeight
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var combinedState = 0
        var y = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // This is the horizontal space withheld from the child's width: default children lose
            // 2 * 16 + 48 = 80dp, end-tagged children lose 48dp and full-width children lose none.
            val stepPadding = when (child.tag) {
                fullWidthEndTag -> contentGap.toInt()
                fullWidthTag -> 0
                else -> (2 * iconSpan + contentGap).toInt()
            }
            if (child.visibility != GONE) {
                measureChildWithMargins(child, widthMeasureSpec, stepPadding, heightMeasureSpec, y)
                combinedState = View.combineMeasuredStates(combinedState, child.measuredState)
                y += child.outerHeight
            }
        }

        // Height is the stacked outer heights of the visible children, raised to at least the
        // chevron's intrinsic height, plus 16dp, then resolved against the parent's spec with the
        // children's combined state.
        val realHeight = max(y, chevronDrawable.intrinsicHeight)
        val itemHeight = realHeight + stepSize.toInt()

        setMeasuredDimension(
                widthMeasureSpec,
                resolveSizeAndState(itemHeight, heightMeasureSpec, combinedState)
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Adds or removes state_enabled in the chevron's state list so a state-aware drawable can
        // change its look along with the view's enabled flag.
        val states = chevronDrawable.state.asList()
        chevronDrawable.state =
                when (enabled) {
                    true -> states + android.R.attr.state_enabled
                    else -> states - android.R.attr.state_enabled
                }.toIntArray()
    }

    override fun shouldDelayChildPressedState() = false

    enum class StepState {
        DISABLED,
        UNFILLED,
        FILLED,
        ERROR
    }

}
