/*
 * Each call reads the fragment's view model and passes ResetEffect to its launchSetEffect in its
 * own scope.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import lifecycle.scope
import orders.list.ResetEffect

class SellingRefreshAction(
    private val fragment: SellingFragment
) : Function0<Unit> {
    override fun invoke() {
        val vm = fragment.viewModel
        vm.launchSetEffect(vm.scope, ResetEffect)
    }
}
