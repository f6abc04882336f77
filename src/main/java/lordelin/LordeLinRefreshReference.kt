/*
 * Function reference bound to a LordeLinViewModel; calling it passes RefreshStateReducer, with the
 * view model's scope, to setState. FunctionReferenceImpl stores the receiver, owner, name and
 * signature from the constructor and uses them for the reference's equality.
 */
package lordelin

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import reportviewmodel.RefreshStateReducer
import report.conversation.LordeLinViewModel

class LordeLinRefreshReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        // The bound receiver must be a LordeLinViewModel or this cast throws
        // ClassCastException.
        val viewModel = this.receiver as LordeLinViewModel
        viewModel.setState(viewModel.viewModelScope, RefreshStateReducer)
    }
}
