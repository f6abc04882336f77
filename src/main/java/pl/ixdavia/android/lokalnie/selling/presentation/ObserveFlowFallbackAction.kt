/*
 * Behaves like ObserveFlowAction: each call runs OpenSmartDetailsCoroutine through the view
 * model's launchWithState in the view model's scope.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import lifecycle.scope
import orders.list.OpenSmartDetailsCoroutine

class ObserveFlowFallbackAction(
    private val fragment: SellingFragment
) : Function0<Unit> {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.launchWithState(vm.scope) {
            OpenSmartDetailsCoroutine(vm)
        }
    }
}
