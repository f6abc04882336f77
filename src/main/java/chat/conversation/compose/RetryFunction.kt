/*
 * A bound function reference that, when invoked, sets an effect on the chat messages view model
 * and then launches ShowAboutSecurityModalJob in that model's scope.
 */
package chat.conversation.compose

import app.core.tracking.CoroutineLauncher
import chat.conversation.messages.ChatConversationMessagesViewModel
import chat.conversation.messages.LaunchSetEffectReducer
import chat.conversation.messages.ShowAboutSecurityModalJob
import kotlin.jvm.internal.FunctionReference
import lifecycle.viewModelScope

class RetryFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        // The bound receiver must be a ChatConversationMessagesViewModel, or the cast throws.
        val viewModel = receiver as ChatConversationMessagesViewModel
        // The effect is set first; only after that is the job launched.
        viewModel.launchSetEffect(viewModel.viewModelScope, LaunchSetEffectReducer.instance)
        CoroutineLauncher.launch(viewModel.viewModelScope, null, null, ShowAboutSecurityModalJob(viewModel, null), 3)
    }
}
