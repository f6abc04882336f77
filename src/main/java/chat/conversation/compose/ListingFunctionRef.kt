/*
 * Bound function reference whose receiver must be a ChatConversationMessagesViewModel; invoking it
 * updates that view model's state with the shared SetStateLambda instance, scoped to its
 * viewModelScope.
 */
package chat.conversation.compose

import app.ui.text.CommonUtils
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.SetStateLambda
import kotlin.jvm.internal.FunctionReference

class ListingFunctionRef(
    arity: Int,
    p1: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, p1, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val c = receiver

        val scope = CommonUtils.viewModelScope(c as ChatConversationMessagesViewModel); c.updateState(scope, SetStateLambda.instance)
    }
}
