package chat.conversation.compose

import L.X0_2
import androidx.compose.runtime.MutableState
import chat.conversation.messages.ConversationAction2
import kotlinx.coroutines.CoroutineScope

/**
 * A callback that sets stateHolder to ConversationAction2.ResetAction and then calls
 * showBottomSheet with the same scope and state, so the reset is stored before that call.
 */
class ResetConversationAction(
    private val scope: CoroutineScope,
    private val state: X0_2,
    private val stateHolder: MutableState<ConversationAction2>,
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = ConversationAction2.ResetAction
        showBottomSheet(scope, state)
    }
}
