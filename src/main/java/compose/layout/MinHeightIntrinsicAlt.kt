/*
 * Returns the measurable's minIntrinsicHeight(size); passed second by the
 * horizontal_verticalIntrinsic policy.
 */
package compose.layout

import compose.measure.MeasurableItem

object MinHeightIntrinsicAlt : (MeasurableItem, Int) -> Int {
    override fun invoke(measurable: MeasurableItem, size: Int): Int {
        return measurable.minIntrinsicHeight(size)
    }
}
