/*
 * Rows of the conversation list: a conversation with its list item and a parcelable id, plus a
 * single loading row and a single error row.
 */
package chat.conversations

import android.os.Parcelable
import chat.conversations.model.ChatConversationListItem
import kotlinx.parcelize.Parcelize

sealed class ConversationItem {

    data class Conversation(
        val id: Id,
        val chatConversationListItem: ChatConversationListItem
    ) : ConversationItem() {

        @Parcelize
        @JvmInline
        value class Id(
            val conversationId: String
        ) : Parcelable
    }

    object LoadingItem : ConversationItem()

    object ErrorItem : ConversationItem()
}
