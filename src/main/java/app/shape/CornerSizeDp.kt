/*
 * Corner size given in dp: resolveSize ignores the shape's size and converts the stored dp value
 * to pixels with the density, while equality and hashing use only that dp value.
 */
package app.shape

import geometry.Size
import unit.Density
import unit.Dp

class CornerSizeDp(val size: Dp) : CornerSizeProvider {
    override fun resolveSize(size: Size, density: Density) = with(density) { this@CornerSizeDp.size.toPx() }
    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        if (any !is CornerSizeDp) return false
        if (size != any.size) return false
        return true
    }

    override fun hashCode() = size.hashCode()

    override fun toString() = "CornerSize(size = ${size.value}.dp)"
}
