/*
 * Reads the recipient of ChatConversationQuery in two passes. One scan picks out __typename, then
 * the reader rewinds and ChatConversationRecipientAdapter.readChatConversationRecipient reads the
 * fragment fields from the same object. toJson mirrors this: it writes __typename, then lets
 * writeChatConversationRecipient append its fields without opening a new object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ChatConversationRecipientAdapter
import app.graphql2.ChatConversationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedResultAdapter2 : Adapter<ChatConversationQuery.Recipient> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationQuery.Recipient {
        var typename: String? = null
        // Only __typename is matched here; the rest is skipped now and read in the second pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val chatConversationRecipient = ChatConversationRecipientAdapter.readChatConversationRecipient(reader, customScalarAdapters)
        // The fragment is read for every typename, unlike GenericCarouselAdapter, which checks
        // possibleTypes first. A missing __typename still throws here, after that read.
        return ChatConversationQuery.Recipient(
            __typename = typename!!,
            chatConversationRecipient = chatConversationRecipient
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationQuery.Recipient) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChatConversationRecipientAdapter.writeChatConversationRecipient(writer, customScalarAdapters, value.chatConversationRecipient)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
