/*
 * On each swipe-to-refresh gesture, launches a RefreshCoroutine for the fragment's view model in
 * that view model's own scope.
 */
package app.orders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.text.CommonUtils
import kotlinx.coroutines.launch
import orders3.RefreshCoroutine
import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment

class OrdersRefreshListener(private val fragment: OrdersFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The view model is read at each gesture rather than stored when the listener is built.
        val viewModel = fragment.viewModel
        CommonUtils.getViewModelScope(viewModel)
            .launch(block = RefreshCoroutine(viewModel, true))
    }
}
