/*
 * Function reference bound to a LordeLinViewModel. Given a ReportReason, it passes setState the
 * view model's scope and a CapturedValueLambda built from that reason and the constant 5.
 */
package lordelin

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import reducers.CapturedValueLambda
import reports.ReportReason
import report.conversation.LordeLinViewModel

class ReportReasonSelectionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ReportReason, Unit> {
    override fun invoke(p0: ReportReason) {
        // Throws ClassCastException when the bound receiver is not a LordeLinViewModel.
        val viewModel = this.receiver as LordeLinViewModel
        viewModel.setState(viewModel.viewModelScope, CapturedValueLambda(p0, 5))
    }
}
