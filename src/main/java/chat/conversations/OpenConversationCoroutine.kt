/*
 * Records an open-conversation tracking event for the item's id and waits for it to finish, then
 * emits navigation to the conversation with the same id.
 */
package chat.conversations

import app.chat.tracking.ChatTrackingEvent
import app.core.flow.SuspendUseCase
import chat.conversations.model.ChatConversationListItem
import kotlinx.coroutines.flow.collect

suspend fun ChatConversationsViewModel.openConversation(item: ChatConversationListItem) {
    SuspendUseCase.asFlow(analyticsTracker, ChatTrackingEvent.OpenConversation(item.id)
    ).collect()

    setEffect { ChatNavigation.NavigateToConversationById(item.id) }
}
