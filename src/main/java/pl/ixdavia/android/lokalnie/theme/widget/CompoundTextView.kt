/*
 * Text view that keeps each compound drawable at a square of one size, read once from the resize
 * attribute or a default dimension, and applies it again whenever the view's size changes.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.use
import pl.ixdavia.android.lokalnie.R

class CompoundTextView(context: Context, attrs: AttributeSet?)
    : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    val drawableSize = context.theme.obtainStyledAttributes(
        attrs, R.styleable.CompoundTextView, 0, 0).use {
        it.getDimensionPixelSize(R.styleable.CompoundTextView_resize,
            context.resources.getDimensionPixelSize(R.dimen.vector_size_default))
    }

    /**
     * Resize Drawable.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val drawables = compoundDrawables
        val modified = drawables.map { it?.apply {
            val rect = bounds
            rect.right = rect.left + drawableSize
            rect.bottom = rect.top + drawableSize
            bounds = rect
        } }
        // setCompoundDrawables keeps the bounds set above rather than intrinsic ones. The list
        // keeps the left, top, right, bottom order, and empty slots stay null.
        setCompoundDrawables(modified[0], modified[1], modified[2], modified[3])

    }

}
