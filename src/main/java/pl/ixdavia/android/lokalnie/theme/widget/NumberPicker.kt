/*
 * Compound view that edits an integer through a text field between decrease and increase buttons,
 * with an error text below. The children come from an inflated layout, and the view measures and
 * places them itself. The row is right-aligned, the buttons take the input's height, and the error
 * view sits under the tallest row child unless it is gone. Step sizes and bounds come from
 * attributes. A click writes value plus or minus step to the field and a long click uses stepBig,
 * each clamped to the bounds. Text edits go to a NumberPickerTextWatcher attached to the field.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.use
import kotlin.math.max
import kotlin.math.min
import app.ui.text.ChipUtils.layoutInParentWithMargins
import app.ui.text.ChipUtils.outerHeight
import app.ui.text.ChipUtils.outerWidth
import pl.ixdavia.android.lokalnie.R

class NumberPicker(context: Context, attributeSet: AttributeSet?) : ViewGroup(context, attributeSet, 0) {
    val decreaseButton: View
    val inputField: EditText
    val increaseButton: View
    val errorView: TextView

    @JvmField
    var minValue: Int = 0
    @JvmField
    var maxValue: Int = Int.MAX_VALUE

    @JvmField
    var step: Int = 0
    @JvmField
    var stepBig: Int = 0

    /**
     * Starts at minValue. The step handlers compute from this field, while getValue parses the
     * field's text instead, and setValue writes only the text.
     */
    @JvmField
    var value: Int = 0

    @JvmField
    var valueListener: ValueChangeListener? = null

    init {
        // The inflater asks this view's generateLayoutParams for the params of whatever it
        // attaches here.
        LayoutInflater.from(context).inflate(R.layout.view_number_picker, this, true)

        context.theme.obtainStyledAttributes(attributeSet, R.styleable.NumberPicker, 0, 0).use {
            step = it.getInt(R.styleable.NumberPicker_step, 1)
            stepBig = it.getInt(R.styleable.NumberPicker_stepBig, 5)

            // Bounds go through the setters, so a negative minimum throws here.
            setMinValue(it.getInt(R.styleable.NumberPicker_min, 0))
            setMaxValue(it.getInt(R.styleable.NumberPicker_max, Int.MAX_VALUE))

            // The buttons' enabled states below are set once, from this starting value.
            value = minValue
        }

        inputField = findViewById<EditText>(R.id.inputField)!!.apply {
            // Appended to any filters from the layout. Ten characters fit every non-negative Int,
            // whose maximum has ten digits.
            filters += InputFilter.LengthFilter(10)
            setText(value.toString())
            setSelection(value.toString().length)
            // Attached after the initial setText, so that text does not reach the watcher.
            addTextChangedListener(NumberPickerTextWatcher(this@NumberPicker))
        }

        decreaseButton = findViewById<View>(R.id.decreaseButton)!!.apply {
            setOnClickListener { onStepClick(this@NumberPicker, it) }
            // Returning true consumes the long click, so no ordinary click follows it.
            setOnLongClickListener { onBigStepClick(this@NumberPicker, it); true }

            isEnabled = value > minValue
        }

        increaseButton = findViewById<View>(R.id.increaseButton)!!.apply {
            setOnClickListener { onStepClick(this@NumberPicker, it) }
            setOnLongClickListener { onBigStepClick(this@NumberPicker, it); true }

            isEnabled = value < maxValue
        }

        errorView = findViewById<TextView>(R.id.errorView)!!
    }

    /**
     * measureChildWithMargins casts each child's params to MarginLayoutParams, so inflated
     * children must get this type.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        MarginLayoutParams(context, attrs)

    /**
     * Parses the field's text and gives null when it is empty or not a valid Int.
     */
    fun getValue() = inputField.text.toString().toIntOrNull()

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are placed right to left from the right edge, all at the top padding: the
        // increase button, then the input, then the decrease button.
        val parentRight = r - l

        with (increaseButton) {
            val childLeft = parentRight - outerWidth
            layoutInParentWithMargins(childLeft, this@NumberPicker.paddingTop, parentRight)
        }

        with (inputField) {
            val childLeft = parentRight - outerWidth - increaseButton.outerWidth
            layoutInParentWithMargins(childLeft, this@NumberPicker.paddingTop, parentRight)
        }

        with(decreaseButton) {
            val childLeft = parentRight - outerWidth - increaseButton.outerWidth - inputField.outerWidth
            layoutInParentWithMargins(childLeft, this@NumberPicker.paddingTop, parentRight)
        }

        // The error view starts below the tallest of the three row children, at the start padding.
        val top = paddingTop + max(decreaseButton.outerHeight,
            max(increaseButton.outerHeight, inputField.outerHeight))
        with (errorView) {
            if (visibility != View.GONE) {
                layoutInParentWithMargins(this@NumberPicker.paddingStart, top, parentRight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Height
        // 1. Input
        // 2. Buttons
        // 3. Input
        // 4. Error

        var childState = 0

        val parentWidthMax = MeasureSpec.getSize(widthMeasureSpec)

        val layoutLeft = paddingStart + paddingEnd
        val layoutTop = paddingTop + paddingBottom

        // Input

        measureChildWithMargins(inputField, widthMeasureSpec, layoutLeft, heightMeasureSpec, layoutTop)
        // The input is measured first with the parent's specs only to learn its height for the
        // buttons.
        childState = View.combineMeasuredStates(childState, inputField.measuredState)

        val inputWidth = inputField.outerWidth
        val inputHeight = inputField.outerHeight

        // Buttons

        val buttonWidthSpec = MeasureSpec.makeMeasureSpec(inputHeight, MeasureSpec.EXACTLY)

        with (decreaseButton) {
            // Despite its name, buttonWidthSpec is the height spec. Each button gets exactly the
            // input's outer height, for example 48 px, while its width follows its own layout
            // params.
            measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, layoutLeft, layoutParams.width), buttonWidthSpec)
            childState = View.combineMeasuredStates(childState, measuredState)
        }
        val buttonWidth = decreaseButton.outerWidth
        val buttonHeight = decreaseButton.outerHeight

        with (increaseButton) {
            measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, layoutLeft, layoutParams.width), buttonWidthSpec)
            childState = View.combineMeasuredStates(childState, measuredState)
        }
        val buttonsWidth = increaseButton.outerWidth
        val buttonsHeight = max(buttonHeight, increaseButton.outerHeight)

        // Input

        val leftForInput = parentWidthMax - decreaseButton.outerWidth - increaseButton.outerWidth
        val fixToWrapContentWidth = MeasureSpec.AT_MOST

        inputField.measure(
            MeasureSpec.makeMeasureSpec(leftForInput, fixToWrapContentWidth), heightMeasureSpec
        )

        // The height so far is the taller of the button pair and the input, plus vertical padding.
        var offsetTop = max(buttonsHeight, inputField.outerHeight) + layoutTop

        // Error view

        if (errorView.visibility != View.GONE) {
            // offsetTop is passed as space already used, so the error view gets only the remaining
            // height.
            measureChildWithMargins(errorView, widthMeasureSpec, paddingStart, heightMeasureSpec,
                offsetTop)
            childState = View.combineMeasuredStates(childState, errorView.measuredState)
            offsetTop += errorView.outerHeight
        }

        val rowWidth = decreaseButton.outerWidth + inputField.outerWidth + increaseButton.outerWidth
        val errorWidth = if (errorView.visibility != View.GONE) errorView.outerWidth else 0
        // Width is the wider of the row and the error text, plus horizontal padding.
        // resolveSizeAndState clamps both sizes to the specs and carries the children's too-small
        // flags.
        setMeasuredDimension(View.resolveSizeAndState(max(rowWidth, errorWidth) + layoutLeft,
            widthMeasureSpec, childState), View.resolveSizeAndState(offsetTop, heightMeasureSpec,
            childState))
    }

    /**
     * Sets a maximal value to the NumberPicker
     *
     * @param value int
     */
    fun setMaxValue(value: Int) {
        if (value > Int.MAX_VALUE) {
            throw IllegalStateException("Max value has to be lesser than ${Int.MAX_VALUE}")
        }
        maxValue = value
    }

    /**
     * Sets a minimal value to the NumberPicker
     *
     * @param value int
     */
    fun setMinValue(value: Int) {
        // Negative minimums throw; zero is accepted.
        if (value < 0) {
            throw IllegalStateException("Min value has to be greater than 0")
        }
        minValue = value
    }

    /**
     * Sets a step to increase/decrease value with ("-"/"+" button click)
     *
     * @param value int
     */
    fun setStep(value: Int) {
        step = value
    }

    /**
     * Sets a step to increase/decrease value with ("-"/"+" long button click)
     *
     * @param value int
     */
    fun setStepBig(value: Int) {
        stepBig = value
    }

    /**
     * Sets a text value to the input field
     *
     * @param value int
     */
    fun setValue(value: Int?) {
        // Writes the number as text with the cursor at the end. Anything the text watcher does
        // follows from that text change.
        inputField.apply {
            val number = value.toString()

            setText(number)
            setSelection(number.length)
        }
    }

    fun setValueListener(listener: ValueChangeListener) {
        valueListener = listener
    }

    /**
     * Children show their pressed state at once, since this view does not scroll.
     */
    override fun shouldDelayChildPressedState(): Boolean = false

    companion object {

        @JvmStatic
        fun onStepClick(picker: NumberPicker, view: View) = with(picker) {
            when(view.id) {
                // Decrease clamps at minValue: with value 3, step 5 and minimum 0, the field gets
                // max(-2, 0) = 0. Increase clamps at maxValue the same way.
                R.id.decreaseButton -> setValue(max(value - step, minValue))
                R.id.increaseButton -> setValue(min(value + step, maxValue))
                else -> throw IllegalStateException("Unknown view id ${view.id}")
            }
        }

        @JvmStatic
        fun onBigStepClick(picker: NumberPicker, view: View) = with(picker) {
            when(view.id) {
                // Same as onStepClick but with stepBig, used by long clicks.
                R.id.decreaseButton -> setValue(max(value - stepBig, minValue))
                R.id.increaseButton -> setValue(min(value + stepBig, maxValue))
                else -> throw IllegalStateException("Unknown view id ${view.id}")
            }
        }

    }

    interface ValueChangeListener {
        fun onValueChanged(value: Int)
    }
}
