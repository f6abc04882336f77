package pl.ixdavia.android.lokalnie.orders.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import orders3.ClickOrderCoroutine

/**
 * A Function1 so it can be passed wherever a (String) -> Unit click handler is expected.
 */
class OrderIdCallback constructor(private val ordersFragment: OrdersFragment) : Function1<String, Unit> {
    override fun invoke(orderId: String) {
        with(ordersFragment.viewModel) {
            // Runs in viewModelScope, so the click's work lives as long as the view model, not the
            // fragment view.
            viewModelScope.launch(block = ClickOrderCoroutine(viewModel = this@with, orderId, null))
        }
    }
}
