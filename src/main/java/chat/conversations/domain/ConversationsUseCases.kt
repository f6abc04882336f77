package chat.conversations.domain

/** The names the DI root gives the conversation-list use cases of app.chat3. */
typealias ConversationsPagingSource = app.chat3.ChatConversationsPagingSource

typealias GetConversationsUseCase = app.chat3.ChatConversationsFactory
