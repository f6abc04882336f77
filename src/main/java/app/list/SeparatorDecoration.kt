/*
 * Draws a drawable line along the bottom edge of each visible child except the last, inset
 * horizontally from the list padding by a dimension size; onDraw paints beneath the items and
 * reuses one Rect per pass.
 */
package app.list

import android.graphics.Canvas
import android.graphics.Rect
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Item Decoration that draws separators between items.
 */
class SeparatorDecoration(
    view: RecyclerView
) : RecyclerView.ItemDecoration() {

    /**
     * May be null; onDraw then draws nothing.
     */
    private val divider = AppCompatResources.getDrawable(view.context, 2131230927)
    private val dividerSize = view.context.resources.getDimensionPixelSize(2131165420)
    private val bounds = Rect()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        canvas.save()

        // Example: paddingLeft 16, dividerSize 8 gives start 24; width 400 and paddingRight 16
        // give end 376.
        val start: Int = parent.paddingLeft + dividerSize
        val end = parent.width - parent.paddingRight - dividerSize

        // No separator is drawn below the last child
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)

            // Adding translationY keeps the line under a child while it is animated.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // The line ends at the child's decorated bottom and rises by its intrinsic height, so
            // it overlaps the item rather than adding space.
            divider.setBounds(start, bottom - divider.intrinsicHeight, end, bottom)
            divider.draw(canvas)
        }

        canvas.restore()
    }
}
