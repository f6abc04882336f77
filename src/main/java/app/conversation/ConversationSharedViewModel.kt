package app.conversation

/**
 * The fragment's name for the view model it shares with ChatConversations (its remove-conversation dialog).
 */
typealias ConversationSharedViewModel = RemoveConversationViewModel
