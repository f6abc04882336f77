/*
 * Adapts TimedEventListener callbacks into analytics events sent through the public sink. A tick
 * records the conversations list being displayed, with the elapsed time since the chat opened. A
 * message records a conversation being opened under its id. Finishing records a screen view under
 * the native chat category.
 */
package pl.ixdavia.lokalnie.tracker.analytics.chat

import app.events2.TimedEventListener
import pl.ixdavia.lokalnie.tracker.models.AnalyticsEvent
import tracking.AnalyticsSink

class ChatTrackerImpl(val eventSender: AnalyticsSink) : TimedEventListener {

    /**
     * Each call sends its own hit carrying the elapsed time exactly as received, as a Long in
     * milliseconds.
     */
    override fun onTick(elapsedTimeInMillisFromChatOpen: Long) {
        eventSender.track(
            AnalyticsEvent.createHit(
                Category.CONVERSATIONS_LIST_DISPLAYED.value,
                AnalyticsEvent.Action.SHOW.value,
                customParameters = mapOf("elapsed_time_in_millis_from_chat_open" to elapsedTimeInMillisFromChatOpen),
            ),
        )
    }

    override fun onMessage(conversationId: String) {
        eventSender.track(
            AnalyticsEvent.createHit(
                category = Category.OPEN_CONVERSATION.value,
                action = AnalyticsEvent.Action.CLICK.value,
                customParameters = mapOf(
                    "conversation_id" to conversationId,
                ),
            ),
        )
    }

    override fun onFinished() {
        eventSender.track(
            AnalyticsEvent.createScreen(category = Category.NATIVE_CHAT_OPEN.value),
        )
    }

    enum class Category(val value: String) {
        WEB_VIEW_CHAT_OPEN("chat_enter"),
        NATIVE_CHAT_OPEN("chat_native_enter"),
        CONVERSATIONS_LIST_DISPLAYED("chat_conversations_list_displayed"),
        OPEN_CONVERSATION("chat_open_conversation"),
    }
}
