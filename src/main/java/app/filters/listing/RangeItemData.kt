package app.filters.listing

import java.math.BigDecimal

/**
 * Any bound may be null; from and to are text, limits BigDecimal.
 */
data class RangeItemData(
    val id: String,
    val title: String,
    val from: String?,
    val to: String?,
    val minValue: BigDecimal?,
    val maxValue: BigDecimal?
)
