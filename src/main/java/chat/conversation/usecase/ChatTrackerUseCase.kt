/*
 * Runs a ChatTrackingEvent's track call as a SuspendUseCase, handing it the injected
 * ConversationTracker, and returns nothing.
 */
package chat.conversation.usecase

import app.chat.model.ChatTrackingEvent
import app.chat.tracking.ConversationTracker
import app.core.flow.SuspendUseCase

class ChatTrackerUseCase(private val chatTracker: ConversationTracker) :
    SuspendUseCase<ChatTrackingEvent>() {

    override suspend fun doWork(params: ChatTrackingEvent) {
        with(params) { track(chatTracker) }
    }
}
