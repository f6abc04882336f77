/*
 * Function object whose invocation calls markAsLoaded on the given view model.
 */
package chat.conversation.compose

import chat.conversation.messages.ChatConversationMessagesViewModel

internal class RetryAction(private val receiver: ChatConversationMessagesViewModel) : () -> Unit by receiver::markAsLoaded
