/*
 * Converts the payload of the participant-read-message subscription, whose single field is a
 * nested object handed to MessageReadAdapter. Both directions wrap that adapter with obj(), which
 * opens and closes the nested object around its fields, so this adapter itself handles only the
 * field name.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationParticipantReadMessageSubscription.ChatConversationParticipantReadMessage
import app.graphql2.ChatConversationParticipantReadMessageSubscription.ChatConversationParticipantReadMessageData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ChatParticipantReadAdapter : Adapter<ChatConversationParticipantReadMessageData> {
    val RESPONSE_NAMES = listOf("chatConversationParticipantReadMessage")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ChatConversationParticipantReadMessageData {
        var chatMessage: ChatConversationParticipantReadMessage? = null

        // Each pass asks selectName for the next field; 0 means
        // chatConversationParticipantReadMessage, and anything else ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> chatMessage =
                    MessageReadAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field is absent, the !! throws, so a missing read event fails the whole parse
        // rather than yielding an empty value.
        return ChatConversationParticipantReadMessageData(chatConversationParticipantReadMessage = chatMessage!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatConversationParticipantReadMessageData,
    ) {
        // Only the field name and the nested object are written; the surrounding object must
        // already be open on the writer.
        writer.name("chatConversationParticipantReadMessage")
        MessageReadAdapter.obj().toJson(writer, customScalarAdapters, value.chatConversationParticipantReadMessage)
    }
}
