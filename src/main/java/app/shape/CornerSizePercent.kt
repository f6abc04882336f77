/*
 * Corner size given as a percent of the shape's shorter side, checked at construction to lie
 * within [0, 100].
 */
package app.shape

import geometry.Size
import unit.Density

class CornerSizePercent(val percent: Float) : CornerSizeProvider {
    init {
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * For example, 25% on a 200 by 80 size gives 0.25 × 80 = 20 px.
     */
    override fun resolveSize(size: Size, density: Density) = percent / 100f * size.minDimension
    override fun equals(any: Any?): Boolean {
        if (this === any) return true
        if (any !is CornerSizePercent) return false
        // compareTo keeps equality consistent with Float.hashCode.
        return percent.compareTo(other = any.percent) == 0
    }

    override fun hashCode() = percent.hashCode()

    override fun toString() = "CornerSize(size = $percent%)"
}
