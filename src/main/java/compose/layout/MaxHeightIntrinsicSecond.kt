/*
 * Returns the measurable's maxIntrinsicHeight(size); MeasurePolicies.vertical passes it first to
 * LazyItemProvider.intrinsicSize.
 */
package compose.layout

import compose.measure.MeasurableItem

object MaxHeightIntrinsicSecond : (MeasurableItem, Int) -> Int {
    override fun invoke(measurable: MeasurableItem, size: Int): Int {
        return measurable.maxIntrinsicHeight(size)
    }
}
