/*
 * Sends the conversation-list-dismissed tracking event and suspends until that tracking completes.
 */
package app.state2

import app.chat.tracking.ChatTrackingEvent
import app.core.coroutines.awaitCompletion
import app.core.flow.trackEvent

class TrackOpenChatCoroutine(private val viewModel: ChatBinderViewModel) {

    suspend fun run() = viewModel.flagProvider.trackEvent(ChatTrackingEvent.ConversationListDismissed).awaitCompletion()

}
