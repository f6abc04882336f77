/*
 * Takes an order id and starts OnClickOrderCoroutine for that order in the view model's scope
 * through CoroutineLauncher.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import app.core.tracking.CoroutineLauncher
import lifecycle.scope
import orders.list.OnClickOrderCoroutine

class OrderActionHandler(
    private val fragment: SellingFragment
) : Function1<String, Unit> {
    override fun invoke(orderId: String) {
        val vm = fragment.viewModel
        // The view model is read from the fragment on each call, so the coroutine binds to the
        // current instance.
        CoroutineLauncher.launch(vm.scope, OnClickOrderCoroutine(vm, orderId))
    }
}
