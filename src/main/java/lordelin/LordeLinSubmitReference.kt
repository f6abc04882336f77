/*
 * Function reference bound to a LordeLinViewModel. Each call first gives DismissEffect to setState
 * and then sends ClearErrorState through sendEffect, both using the view model's scope.
 */
package lordelin

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import report.conversation.ClearErrorState
import report.conversation.DismissEffect
import report.conversation.LordeLinViewModel

class LordeLinSubmitReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        // Throws ClassCastException if the bound receiver is not a LordeLinViewModel.
        val viewModel = this.receiver as LordeLinViewModel
        viewModel.setState(viewModel.viewModelScope, DismissEffect)
        viewModel.sendEffect(viewModel.viewModelScope, ClearErrorState)
    }
}
