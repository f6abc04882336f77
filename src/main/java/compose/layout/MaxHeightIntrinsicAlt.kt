/*
 * Returns maxIntrinsicHeight(size) of the measurable; passed second by the horizontalIntrinsic
 * policy.
 */
package compose.layout

import compose.measure.MeasurableItem

object MaxHeightIntrinsicAlt : (MeasurableItem, Int) -> Int {
    override fun invoke(measurable: MeasurableItem, size: Int): Int {
        return measurable.maxIntrinsicHeight(size)
    }
}
