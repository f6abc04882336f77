/*
 * Returns minIntrinsicHeight(size) of the measurable; passed first by the vertical_horizontal
 * policy.
 */
package compose.layout

import compose.measure.MeasurableItem

object MinHeightIntrinsicC : (MeasurableItem, Int) -> Int {
    override fun invoke(measurable: MeasurableItem, size: Int): Int {
        return measurable.minIntrinsicHeight(size)
    }
}
