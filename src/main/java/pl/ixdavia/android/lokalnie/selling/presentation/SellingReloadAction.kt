/*
 * Does the same as SellingRefreshAction: hands ResetEffect to the view model's launchSetEffect in
 * the view model's scope.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import lifecycle.scope
import orders.list.ResetEffect

class SellingReloadAction(
    private val fragment: SellingFragment
) : Function0<Unit> {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.launchSetEffect(vm.scope, ResetEffect)
    }
}
