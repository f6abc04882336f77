package app.chat.tracking

/**
 * Analytics of one conversation screen, under the name the chat use cases import: the tracker interface whose
 * implementation (ChatConversationTrackerImpl) sends the events; ChatTrackingEvent (app.chat.model) picks the call.
 */
typealias ConversationTracker = pl.ixdavia.lokalnie.tracker.analytics.chat.conversation.ConversationTracker
