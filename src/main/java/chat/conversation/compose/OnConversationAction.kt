package chat.conversation.compose

import L.X0_2
import androidx.compose.runtime.MutableState
import chat.conversation.messages.ConversationAction2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A selection callback that stores ConversationAction2.Options, built from the given id and flag,
 * in stateHolder. It then launches ConversationLoadCoroutine in scope, so the holder is written
 * before the coroutine is launched.
 */
class OnConversationAction(
    private val scope: CoroutineScope,
    private val state: X0_2,
    private val stateHolder: MutableState<ConversationAction2>,
) : (String, Boolean) -> Unit {
    override fun invoke(id: String, booleanValue: Boolean) {
        stateHolder.value = ConversationAction2.Options(id, booleanValue)
        scope.launch(block = ConversationLoadCoroutine(state))
    }
}
