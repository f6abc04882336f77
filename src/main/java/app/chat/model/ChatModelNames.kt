package app.chat.model

import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ChatMessageVerificationAlertType

/** The page of messages, under the name the messages view state reads. */
val ChatConversationState.Messages.messages: ChatConversationMessages get() = chatConversationMessages

/** The alert's link, under the name the messages view state reads. */
val ChatMessageVerificationAlert.link: ChatMessageVerificationAlertLink? get() = url

/** The alert's type, under the name the messages view state reads. */
val ChatMessageVerificationAlert.alertType: ChatMessageVerificationAlertType? get() = type

/** The page's messages, under the name the messages view model reads. */
val ChatConversationMessages.messages: List<ChatMessage> get() = items
