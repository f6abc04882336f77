/*
 * Draws a row of equal-width rounded bars, one per step, across the view's full width, with bars
 * before the current step opaque and the rest faint. Callers set the step count and the current
 * step, and each setter triggers a redraw. The width that onDraw divides among the bars comes from
 * onSizeChanged, and the height is fixed to one bar's thickness.
 */
package pl.ixdavia.android.lokalnie.form.step.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.google.android.material.color.MaterialColors

class StepIndicator(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    /**
     * Bar thickness is 4 dp in pixels, and the gap between bars and the corner radius reuse this
     * same value.
     */
    private val stepSize: Float = resources.displayMetrics.density * 4
    private val stepSpacing: Float = stepSize
    private val cornerRadius: Float = stepSpacing

    private var numberOfSteps = 0
    private var currentStep = 0

    private val paint: Paint
    private var width = 0

    init {
        // color taken from a theme attribute
        val color = MaterialColors.getColor(this, 2130968855)
        paint = Paint()
        paint.isAntiAlias = true
        paint.color = color
    }

    private fun setProperStepAlpha(stepIndex: Int) {
        val isStepInPast = stepIndex < currentStep
        // Steps before currentStep are drawn fully opaque (255); the current step and later ones
        // use alpha 50.
        paint.alpha = if (isStepInPast) 0xFF else 50
    }

    override fun onDraw(canvas: Canvas) {
        // Total width minus all gaps, split evenly: width 300, 3 steps, 12 px spacing gives (300 -
        // 24) / 3 = 92 px per bar; with zero steps the loop below draws nothing.
        val stepWidth = (width.toFloat() - stepSpacing * (numberOfSteps - 1)) / numberOfSteps

        for (index in 0 until numberOfSteps) {
            // Bar i starts after i bars and i gaps, so with 92 px bars and 12 px gaps index 2
            // starts at 2*12 + 2*92 = 208.
            val startX = index * stepSpacing + index * stepWidth
            val endX = startX + stepWidth

            setProperStepAlpha(index)
            canvas.drawRoundRect(startX, 0f, endX, stepSize, cornerRadius, cornerRadius, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = widthMeasureSpec
        val desiredHeight = stepSize.toInt()
        // Desired height is the bar thickness, adjusted by resolveSize to the parent's height
        // constraint.
        val height = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(desiredWidth, height)
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // onDraw splits this stored width among the bars; it stays 0 until the first layout pass.
        this.width = width
    }

    fun setCurrentStep(currentStep: Int) {
        this.currentStep = currentStep
        invalidate()
    }

    fun setNumberOfSteps(numberOfSteps: Int) {
        this.numberOfSteps = numberOfSteps
        invalidate()
    }
}
