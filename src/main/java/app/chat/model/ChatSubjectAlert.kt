package app.chat.model

/** The alert of a conversation's subject (ChatConversationDetailsSubject.alert) as the messages view state names it. */
typealias ChatSubjectAlert = Banner
