/*
 * Routes each conversation effect to the handler that applies it to the message list or the bottom
 * sheet. All four handlers are built on every call from the same scope, list state, view state,
 * sheet content state and sheet state, and only the one that matches the effect's type runs.
 * Clearing selection goes to ResetStateAction, and a max-position scroll goes to MultiLambda with
 * that position. ShowLordeLin puts the chosen message ids into the sheet and opens it, and
 * ScrollToTopEffect goes to ChatLaunchAction.
 */
package chat.conversation.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.common.MultiLambda
import app.lazy.ChatListState
import chat.conversation.messages.ChatConversationMessagesViewState
import chat.conversation.messages.ConversationEffect
import chat.conversation.messages.ConversationSheetContent
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ConversationEventHandler(
    private val scope: CoroutineScope,
    private val repository: ChatListState,
    private val mapper: ChatConversationMessagesViewState,
    private val state: MutableState<ConversationSheetContent>,
    private val sheetState: ModalBottomSheetState
) : (ConversationEffect) -> Unit {

    override fun invoke(p1: ConversationEffect) {
        val effect = p1
        val scrollHandler = MultiLambda(2, scope, repository)
        val scrollToTopHandler = ChatLaunchAction(0, scope, repository)
        val defaultHandler = ResetStateAction(mapper, state, scope, sheetState)
        val reportHandler = MessageIdsSelectedHandler(scope, sheetState, state)

        when (effect) {
            is ConversationEffect.ClearSelectionEffect -> {
                defaultHandler()
            }
            is ConversationEffect.ScrollDownIfMaxPosition -> {
                scrollHandler(effect.maxPositionItemToTriggerScroll)
            }
            is ConversationEffect.ShowLordeLin -> {
                reportHandler(effect.messagesIds)
            }
            ConversationEffect.ScrollToTopEffect -> {
                scrollToTopHandler()
            }
        }
    }
}
