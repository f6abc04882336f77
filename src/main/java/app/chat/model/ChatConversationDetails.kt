/*
 * Bundles one conversation's details: the other participant, its subject, and flags for the
 * security alert, writing permission and the opening limit.
 */
package app.chat.model

import chat.conversations.model.ChatConversationRecipient

data class ChatConversationDetails(
        val conversationId: String,
        val recipient: ChatConversationRecipient,
        val subject: ChatConversationDetailsSubject,
        val securityAlertVisible: Boolean,
        val writeAllowed: Boolean,
        val conversationOpeningLimitReached: Boolean,
        val conversationActions: ConversationActions?
)
