/*
 * Bound function reference that takes one String; invoking it launches a SendMessageJob carrying
 * that string on the ChatConversationMessagesViewModel receiver, in that view model's
 * viewModelScope.
 */
package chat.conversation.compose

import app.ui.text.CommonUtils
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.SendMessageJob
import kotlin.jvm.internal.FunctionReference

class StringFunctionRef(
    arity: Int,
    p1: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, p1, owner, name, signature, flags), Function1<String, Unit> {

    override fun invoke(p1: String) {
        val c = receiver

        val scope = CommonUtils.viewModelScope(c as ChatConversationMessagesViewModel); c.launchJob(scope, SendMessageJob(c, p1, null))
    }
}
