package orders3

import app.core.error.AppError
import app.core.result.Result
import orders.OrdersData

/**
 * Folds one load result into state; used for first and later pages alike.
 */
class ResultReducer(val viewModel: OrdersViewModel) : (OrdersViewState, Result<OrdersData, AppError>) -> OrdersViewState {
    override fun invoke(state: OrdersViewState, result: Result<OrdersData, AppError>): OrdersViewState = with(state) {
        val currentOrders = orders
        when (result) {
            is Result.Right -> result.value.run {
                state.copy(
                    orders = if (pageInfo.hasPreviousPage) orders + currentOrders else orders,
                    error = null,
                    pullToRefresh = false,
                    pageInfo = pageInfo,
                )
            }

            is Result.Failure -> {
                // On failure, orders and pageInfo are kept; Loaded errors apply when orders are
                // already shown, ButtonAction ones when the list is empty.
                copy(
                    error = when (result.value) {
                        is AppError.NoNetworkError -> {
                            if (currentOrders.isNotEmpty()) Button2.Loaded.Retry
                            else Button2.ButtonAction.Retry
                        }

                        else -> when {
                            currentOrders.isNotEmpty() -> Button2.Loaded.Other
                            else -> Button2.ButtonAction.Other
                        }
                    },
                    pullToRefresh = false,
                )
            }
        }
    }
}
