/*
 * Function reference bound to a LordeLinViewModel; calling it starts RetryCoroutine in that view
 * model's scope.
 */
package lordelin

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import report.conversation.LordeLinViewModel
import report.conversation.RetryCoroutine

class LordeLinLaunchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        val viewModel = this.receiver as LordeLinViewModel
        // invoke returns without waiting for the job, and the job is cancelled along with
        // viewModelScope when the view model is cleared.
        viewModel.viewModelScope.launch(block = RetryCoroutine(viewModel, null))
    }
}
