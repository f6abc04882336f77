/*
 * Nested scroll view that, when a listed child gains focus, scrolls far enough to also show an
 * extra margin below it, sized by a dimension resource tied to that child's id.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.widget.NestedScrollView
import pl.ixdavia.android.lokalnie.R

class OffsetFocusScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs, 0) {

    var focusOffset: Int? = null
    val childOffsets: HashSet<ViewOffset> = hashSetOf()

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        focusOffset?.let {
            rect?.apply {
                // Extends the target rect downward in place before the parent computes the scroll.
                bottom += it
            }
        }
        return super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }

    data class ViewOffset(
            val viewId: Int,
            @DimenRes val offsetDimenRes: Int = R.dimen.rating_item_size
    )

    override fun requestChildFocus(child: View?, focused: View?) {
        /**
         * Set before super, whose scroll to the focused view reads it. It is null when the focused
         * view's id is not listed.
         */
        focusOffset = childOffsets
                .find { it.viewId == focused?.id }
                ?.let { resources.getDimensionPixelSize(it.offsetDimenRes) }
        super.requestChildFocus(child, focused)
    }

}
