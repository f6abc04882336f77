/*
 * One order item with title, BigDecimal price, quantity and image URL.
 */
package orders

import java.math.BigDecimal

data class OrderItemData(
  val title: String,
  val price: BigDecimal,
  val quantity: Int,
  val imageUrl: String
)
