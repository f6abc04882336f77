/*
 * A FrameLayout that keeps its own selected flag. On each setSelected it applies the selectable
 * background, mirrors the flag into the activated state and notifies its selection listeners.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import pl.ixdavia.android.lokalnie.R

class SelectableLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private var selected: Boolean = false

    interface SelectionListener {
        fun onSelectionChanged()
    }

    private val selectionListeners: ArrayList<SelectionListener> = ArrayList()

    /**
     * super.setSelected is not called, so the background selector reacts to activation rather than
     * to the view's own selected state.
     */
    override fun setSelected(selected: Boolean) {
        this.selected = selected
        setBackgroundResource(R.drawable.selector_material_selectable_view)
        isActivated = selected

        selectionListeners.forEach { it.onSelectionChanged() }
    }

    override fun isSelected(): Boolean {
        return selected
    }

    override fun onDetachedFromWindow() {
        selectionListeners.clear()
        super.onDetachedFromWindow()
    }
}
