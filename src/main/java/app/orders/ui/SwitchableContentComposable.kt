/*
 * Treats content as a single order for case 0, and as a list of orders for any other case.
 */
package app.orders.ui

import androidx.compose.runtime.Composable
import orders.list.OrderSingleItem
import ui.items.ItemList

@Composable
fun SwitchableContentComposable(
  content: Any,
  switchCase: Int
) {
  when (switchCase) {
    0 -> OrderItemRow(content as OrderSingleItem)
    else -> ItemList(content as List<OrderSingleItem>)
  }
}
