/*
 * Bound function reference whose receiver must be a ClientViewModel; invoking it posts the shared
 * ClientEffect instance through that view model's postEffect in its viewModelScope, and a receiver
 * of any other type fails the cast.
 */
package chat.conversation.compose

import app.ui.text.CommonUtils
import chat.client.ClientEffect
import chat.client.ClientViewModel
import kotlin.jvm.internal.FunctionReference

class ClientFunctionRef(
    arity: Int,
    p1: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReference(arity, p1, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val c = receiver

        val scope = CommonUtils.viewModelScope(c as ClientViewModel); c.postEffect(scope, ClientEffect.instance)
    }
}
