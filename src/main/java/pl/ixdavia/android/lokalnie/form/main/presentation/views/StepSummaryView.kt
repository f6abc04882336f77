/*
 * Stacks every child in a single column from top to bottom, each placed at paddingStart directly
 * below the previous child's outer height. onMeasure sums the same outer heights to size the view,
 * so measure and layout walk the children in the same order and agree on positions.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.ui.text.ChipUtils.layoutInParentWithMargins
import app.ui.text.ChipUtils.outerHeight
import app.ui.resolveColor
import pl.ixdavia.android.lokalnie.R

class StepSummaryView(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs, 0) {

    private val itemSpacing = resolveColor(R.attr.dimenSizeTagHorizontal)

    /** The colour of the summary lines while the step is disabled (FormActivity.renderStepSummary). */
    val disabledTextColor: Int
        get() = resolveColor(android.R.attr.textColorHint)

    override fun generateLayoutParams(attrs: AttributeSet) = MarginLayoutParams(context, attrs)

    /**
     * Starts at paddingTop and advances y by each child's outer height; this loop does not skip
     * children by visibility.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var y = paddingTop
        (right - left).let { width ->
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.layoutInParentWithMargins(paddingStart, y, width)
                y += child.outerHeight
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var y = 0
        var combinedState = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Each child is measured with y as the height already used, so later children get less
            // room under a bounded height spec.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, y)
            combinedState = View.combineMeasuredStates(combinedState, child.measuredState)
            y += child.outerHeight
        }
        setMeasuredDimension(
            widthMeasureSpec,
            resolveSizeAndState(y, heightMeasureSpec, combinedState)
        )
    }
    /**
     * Returning false lets children show their pressed state immediately, since this view does not
     * scroll.
     */
    override fun shouldDelayChildPressedState() = false


}
