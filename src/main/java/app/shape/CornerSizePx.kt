/*
 * Corner size fixed in pixels, returned unchanged whatever the shape's size or density; equality
 * uses Float compareTo so it agrees with hashCode.
 */
package app.shape

import geometry.Size
import unit.Density

class CornerSizePx(val size: Float) : CornerSizeProvider {
    override fun resolveSize(size: Size, density: Density) = this.size

    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        if (any !is CornerSizePx) return false
        return size.compareTo(other = any.size) == 0
    }

    override fun hashCode() = size.hashCode()

    override fun toString() = "CornerSize(size = $size.px)"
}
