package chat.domain

/*
 * The names the DI root gives the chat use cases (FeatureComponent factories 10 and 11), for the
 * classes in chat.conversation.usecase that the view models take at the same places.
 */

typealias ConversationsUrlUseCase = chat.conversation.usecase.GetChatConversationDetailsUseCase

typealias GetChatConversationByIdUseCase = chat.conversation.usecase.MarkChatMessageAsReadUseCase

typealias ChatEventTracker = chat.conversation.usecase.ChatTrackerUseCase

typealias OfferStatusUseCase = chat.conversation.usecase.UpdateDeliveryOptionUseCase
