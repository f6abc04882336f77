/*
 * Converts the subscription payload Data, one required chatConversationMessages object, to and
 * from JSON, and ChatMessageAdapter2 handles that object's contents. Reading wraps
 * ChatMessageAdapter2 in a buffering ObjectAdapter. Writing either streams the object directly or
 * builds it in a MapJsonWriter and copies the resulting map out. The enclosing data object is
 * opened and closed by the caller.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.MapJsonWriter
import app.graphql2.ChatMessagesChangesSubscription.ChatConversationMessages
import app.graphql2.ChatMessagesChangesSubscription.Data
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.api.json.JsonReader

object ChatMessagesAdapter: Adapter<Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var chatConversationMessages: ChatConversationMessages? = null
        while (true) {
            when(reader.selectName(fieldNames)) {
                // With buffering on, the whole nested object is taken into memory before
                // ChatMessageAdapter2 reads it, which lets nested readers rewind within it.
                0 -> chatConversationMessages = ObjectAdapter(ChatMessageAdapter2, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(chatConversationMessages!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("chatConversationMessages")
        // The object is built in memory first unless the writer already is an in-memory one
        if (writer !is MapJsonWriter) {
            val bufferWriter = MapJsonWriter()
            bufferWriter.beginObject()
            ChatMessageAdapter2.toJson(bufferWriter, customScalarAdapters, value.chatConversationMessages)
            bufferWriter.endObject()
            // root() returns the map built between beginObject and endObject, and writeAny replays
            // it into the outer writer as one JSON object.
            val root = bufferWriter.root()
            writer.writeAny(root!!)
        } else {
            writer.beginObject()
            ChatMessageAdapter2.toJson(writer, customScalarAdapters, value.chatConversationMessages)
            writer.endObject()
        }
    }

    val fieldNames = listOf("chatConversationMessages")
}
