package chat.tracking

/** The DI root's name for the conversation-list tracking use case. */
typealias ChatTracker = app.chat.ChatTrackingAction
