/*
 * A single row of the price summary list: a description with either text or a numeric price, where
 * both of the latter may be null. Equality covers all three fields.
 */
package app.photo.field

import app.list.ListItem
import java.math.BigDecimal

class PriceSummaryItem(
    val description: String,
    val priceText: String?,
    val price: BigDecimal?
) : ListItem {

    /**
     * Combines description, price and priceText in that order with factor 31. Null fields add 0.
     */
    override fun hashCode() = ((description.hashCode() * 31 +
        (price?.hashCode() ?: 0)) * 31) + (priceText?.hashCode() ?: 0)

    /**
     * BigDecimal equality takes scale into account, so prices of 1.0 and 1.00 make the rows
     * unequal.
     */
    override fun equals(other: Any?) = this === other || other is PriceSummaryItem && other.description == description &&
        other.price == price && other.priceText == priceText

    override fun toString() = "PriceSummaryItem(description=$description, price=$price, priceText=$priceText)"
}
