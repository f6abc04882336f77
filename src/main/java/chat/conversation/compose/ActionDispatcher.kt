/*
 * Runs one of three fixed actions chosen by kind on an untyped target, so one no-argument function
 * type can carry them all: kind 0 sets a boolean state to false, kind 1 starts a launch on the
 * orders view model, and any other kind returns MoreData's authorized value.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import app.ui.text.CommonUtils
import orders3.RetryCoroutine
import pl.ixdavia.android.lokalnie.more.domain.model.MoreData
import pl.ixdavia.android.lokalnie.orders.presentation.OrdersFragment
import brironor.DispatchLambda

class ActionDispatcher(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // The target must be of the type its kind casts to, or the cast throws.
        return when (kind) {
            0 -> {
                val state = target as MutableState<Boolean>
                state.value = false
                Unit
            }
            1 -> {
                val fragment = target as OrdersFragment
                val vm = fragment.viewModel
                val scope = CommonUtils.getViewModelScope(vm)
                vm.launchWithState(
                    scope,
                    DispatchLambda(
                        scope,
                        RetryCoroutine(vm, null)
                    )
                )
                Unit
            }
            else -> {
                val moreData = target as MoreData
                moreData.authorized
            }
        }
    }
}
