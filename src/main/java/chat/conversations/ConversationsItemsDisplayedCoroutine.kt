/*
 * Tracks that the conversation list was displayed, with the milliseconds elapsed since
 * createdAtMillis, and suspends until the tracking flow completes.
 */
package chat.conversations

import app.chat.tracking.ChatTrackingEvent
import app.core.flow.SuspendUseCase
import kotlinx.coroutines.flow.collect

suspend fun ChatConversationsViewModel.onConversationsItemsDisplayed() {
    val currentTimeMillis = System.currentTimeMillis()
    SuspendUseCase.asFlow(analyticsTracker, ChatTrackingEvent.ConversationListDisplayed(currentTimeMillis - createdAtMillis)
    ).collect()
}
