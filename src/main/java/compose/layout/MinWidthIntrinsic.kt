/*
 * Returns minIntrinsicWidth(size) of the measurable; passed first by the
 * horizontal_verticalIntrinsic policy.
 */
package compose.layout

import compose.measure.MeasurableItem

object MinWidthIntrinsic : (MeasurableItem, Int) -> Int {
    override fun invoke(measurable: MeasurableItem, size: Int): Int {
        return measurable.minIntrinsicWidth(size)
    }
}
