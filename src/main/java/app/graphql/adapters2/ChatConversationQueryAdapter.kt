/*
 * Reads and writes the data of a chat-conversation query, whose one field chatConversation goes
 * through ConversationAdapter wrapped by obj() and nullable().
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ChatConversationQueryAdapter : Adapter<ChatConversationQuery.Data> {
    val FIELD_NAMES = listOf("chatConversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationQuery.Data {
        var chatConversation: ChatConversationQuery.ChatConversation? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            // With nullable(), a JSON null gives a null conversation instead of an error; an
            // absent key also leaves it null, since the slot starts as null.
            chatConversation = ConversationAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return ChatConversationQuery.Data(
            chatConversation = chatConversation
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationQuery.Data) {
        writer.name("chatConversation")
        // A null conversation is written as an explicit JSON null under the key, not left out.
        ConversationAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.chatConversation)
    }
}
