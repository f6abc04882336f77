/*
 * Renders one order list entry in a lazy list by passing it and the click callback to
 * OrderStateSection.
 */
package app.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import orders.presentation.OrderListItem

@Composable
fun LazyItemScope.OrderItemComposable(orderItem: OrderListItem, onClick: (String) -> Unit) {
  OrderStateSection(orderItem, onClick)
}
