/*
 * Bound function reference whose receiver must be a ChatConversationMessagesViewModel; invoking it
 * launches a ReportSelectedMessagesJob for that view model in its viewModelScope, passing null as
 * the job's last argument.
 */
package chat.conversation.compose

import app.ui.text.CommonUtils
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.ReportSelectedMessagesJob
import kotlin.jvm.internal.FunctionReference

class ReceiverFunctionRef(
    arity: Int,
    p1: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, p1, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val c = receiver

        val scope = CommonUtils.viewModelScope(c as ChatConversationMessagesViewModel); c.launchJob(scope, ReportSelectedMessagesJob(c, null))
    }
}
