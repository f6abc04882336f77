/*
 * Click action that sets the conversation action to ResetAction, then opens the bottom sheet
 * through navigator in scope, in the same order as ProposeStateAction.
 */
package chat.conversation.compose

import androidx.compose.runtime.MutableState
import chat.conversation.messages.ConversationAction2
import kotlinx.coroutines.CoroutineScope
import ui.layout.BottomSheetHost

@Suppress("unused")
class ResetStateAction(
    val scope: CoroutineScope,
    val navigator: BottomSheetHost,
    val stateHolder: MutableState<ConversationAction2>
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = ConversationAction2.ResetAction
        scope.showBottomSheet(navigator)
    }
}
