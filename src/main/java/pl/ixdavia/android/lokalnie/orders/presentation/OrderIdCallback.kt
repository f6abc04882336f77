/*
 * Passes each order id it is invoked with to the fragment view model's onClickOrder.
 */
package pl.ixdavia.android.lokalnie.orders.presentation


class OrderIdCallback constructor(private val ordersFragment: OrdersFragment) : Function1<String, Unit> {
    override fun invoke(orderId: String) {
        ordersFragment.viewModel.onClickOrder(orderId)
    }
}
