package orders3

import app.core.error.AppError
import app.core.result.Result
import orders.OrdersData

/**
 * Folds one load result into state; used for first and later pages alike.
 */
class ResultReducer(val viewModel: OrdersViewModel) : (OrdersViewState, Result<AppError, OrdersData>) -> OrdersViewState {
    override fun invoke(state: OrdersViewState, result: Result<AppError, OrdersData>): OrdersViewState = with(state) {
        val currentOrders = orders
        when (result) {
            is Result.Right -> result.value.run {
                state.copy(
                    orders = if (pageInfo.hasPreviousPage) currentOrders + orders else orders,
                    error = null,
                    pullToRefresh = false,
                    pageInfo = pageInfo,
                )
            }

            is Result.Failure -> {
                // On failure, orders and pageInfo are kept; the error is kept as the state's
                // AppError (no network or other), and the shown orders tell a failed next page
                // from a failed first load.
                copy(
                    error = result.value,
                    pullToRefresh = false,
                )
            }
        }
    }
}
