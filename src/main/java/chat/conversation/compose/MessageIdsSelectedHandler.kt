/*
 * Handles a chosen list of message ids by storing them as LordeLin sheet content, then opening the
 * bottom sheet in the given scope. The content is set first, so the sheet opens already holding
 * these ids.
 */
package chat.conversation.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import chat.conversation.messages.ConversationSheetContent
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class MessageIdsSelectedHandler(
    private val store: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val messageIdsState: MutableState<ConversationSheetContent>
) : (List<String>) -> Unit {

    override fun invoke(messagesIds: List<String>) {
        val conversationAction = ConversationSheetContent.LordeLin(messagesIds = messagesIds)
        messageIdsState.value = conversationAction
        showBottomSheet(store, sheetState)
    }
}
