/*
 * Yields the rectangle to bring into view lazily: the given rect when present, otherwise the
 * attached node's full bounds, or null when detached.
 */
package ui.bringintoview

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.unit.toSize

class RequesterRectProvider(
    private val rect: Rect?,
    private val requesterNode: BringIntoViewRequesterNode
) : () -> Rect? {
    override fun invoke(): Rect? {
        val localRect = rect
        return if (localRect != null) {
            localRect
        } else {
            // Falls back to the whole bounds of the attached node
            requesterNode.getAttachedCoordinates()?.let {
                // Local bounds start at the origin, so a 100×40 node gives Rect(0, 0, 100, 40).
                it.size.toSize().toRect()
            }
        }
    }
}
