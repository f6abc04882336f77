/*
 * Builds the orders list from the view state as one flat sequence: three loading placeholders,
 * then one row per order with its date converted to the device's time zone and formatted like "05
 * Mar. 2024, 14:30", then an optional footer item. Every entry goes through OrderItemComposable
 * with the shared click callback. Reaching the end of the list calls onRetry.
 */
package app.orders.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import loadmore.onEndListReached
import orders.list.OrderSingleItem
import orders.presentation.OrderListItem
import orders.presentation.OrdersComposeViewState
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Composable
fun OrdersScreen(
  state: OrdersComposeViewState,
  onClick: (String) -> Unit,
  onRetry: () -> Unit
) {
  val listState = rememberLazyListState()
  LazyColumn(
    modifier = Modifier
      .fillMaxSize()
      .padding(top = MSAppTheme.spacing.s),
    state = listState
  ) {
    items(
      listOf(
        // Placeholder rows while the first page is loading
        if (state.progress && state.orders.isEmpty()) {
          // Placeholders appear only while the first page loads, because once orders exist a
          // refresh keeps showing the real rows.
          List(3) { OrderListItem.LoadingItem }
        } else emptyList(),
        state.orders.map { order ->
          OrderListItem.Order(
            id = order.id,
            orderDate = order.dateTime
              .atZoneSameInstant(ZoneId.systemDefault())
              .format(
                DateTimeFormatter.ofPattern("dd MMM. yyyy, HH:mm")
              ),
            transactionStatus = order.transactionStatus,
            paymentStatus = order.paymentStatus,
            customerName = order.buyerName,
            items = order.items.map {
              OrderSingleItem(it)
            }
          )
        },
        if (
          state.progress &&
          state.orders.isNotEmpty() &&
          state.pageInfo?.hasNextPage == true
        ) {
          // The footer appears only when loading, rows already exist and another page is
          // available, which is a next-page fetch.
          listOf(OrderListItem.EmptyItem)
        } else emptyList()
      )
        .flatten()
    ) {
      OrderItemComposable(it, onClick)
    }
  }
  listState.onEndListReached { onRetry() }
}
