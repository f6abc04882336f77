package lordelin

import androidx.lifecycle.viewModelScope
import report.conversation.LordeLinViewModel
import report.conversation.SendReportCoroutine

class ReportMessagesLambda(
    val kind: Int,
    val linkOnWeb: Any,
    val target: Any
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        // kind 0 sends the report; any other value takes the reset branch, so linkOnWeb and target
        // must match the kind or the casts throw.
        when (kind) {
            // Sends the report for the given message ids with the optional message.
            0 -> {
                // A null message is passed on unchanged to the send coroutine.
                val message = p0 as String?
                val viewModel = linkOnWeb as LordeLinViewModel
                val messagesIds = target as List<*>
                viewModel.launchAction(
                    viewModel.viewModelScope,
                    SendReportCoroutine(viewModel, messagesIds, message, null)
                )
            }

            // Hands the accumulated value to the callback and resets it.
            else -> {
                (p0 as Number).toLong()
                val holder = linkOnWeb as z.c0_2
                // The value is read before being zeroed, so the callback gets the amount gathered
                // so far, e.g. 2.5f, and the next round starts from 0.0f.
                val pending = holder.d
                holder.d = 0.0f
                @Suppress("UNCHECKED_CAST")
                (target as (Float) -> Unit).invoke(pending)
            }
        }
    }
}
