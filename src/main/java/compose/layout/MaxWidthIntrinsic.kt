/*
 * Returns the measurable's maxIntrinsicWidth for size; passed first by the horizontalIntrinsic
 * policy.
 */
package compose.layout

import compose.measure.MeasurableItem

object MaxWidthIntrinsic : (MeasurableItem, Int) -> Int {
    override fun invoke(measurable: MeasurableItem, size: Int): Int {
        return measurable.maxIntrinsicWidth(size)
    }
}
