package chat.conversation.messages

// Coroutine body started by refresh().
internal suspend fun ChatConversationMessagesViewModel.refreshMessages() {
    // Messages are observed, the keyboard hidden, then loading starts, in that order.
    observeMessages()
    setEffect { ConversationEffect.HideKeyboardEffect }
    // A null lastMessageId passes no message as the loading point.
    loadMessages(lastMessageId = null)
}
