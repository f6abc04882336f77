/*
 * Turns each chat tracking event into one TimedEventListener call: a dismissed conversation list
 * calls onFinished, a displayed list calls onTick with the milliseconds elapsed since chat opened,
 * and opening a conversation calls onMessage with its id.
 */
package app.chat.tracking

import app.events2.TimedEventListener

sealed class ChatTrackingEvent {
    abstract fun track(chatTracker: TimedEventListener)

    object ConversationListDismissed : ChatTrackingEvent() {
        override fun track(chatTracker: TimedEventListener) {
            chatTracker.onFinished()
        }
    }

    data class ConversationListDisplayed(
        val elapsedTimeInMillisFromChatOpen: Long
    ) : ChatTrackingEvent() {
        override fun track(chatTracker: TimedEventListener) {
            chatTracker.onTick(elapsedTimeInMillisFromChatOpen)
        }

    }

    data class OpenConversation(
        val conversationId: String
    ) : ChatTrackingEvent() {
        override fun track(chatTracker: TimedEventListener) {
            chatTracker.onMessage(conversationId)
        }

    }
}
