package app.filters.listing

import java.math.BigDecimal

/**
 * from and to are the fields' text (empty when blank); either limit may be null.
 */
data class RangeItemData(
    val id: String,
    val title: String,
    val from: String,
    val to: String,
    val minValue: BigDecimal?,
    val maxValue: BigDecimal?
)
