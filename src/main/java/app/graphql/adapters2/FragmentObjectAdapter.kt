/*
 * Builds the system-chat-message branch of the chat-messages query from one JSON object in two
 * passes. The first pass reads the __typename field. The second pass, after a rewind, reads the
 * fields that MessageAdapter3 takes from the same object. The reader passed in must therefore
 * support rewind.
 */
package app.graphql.adapters2

import app.graphql.adapters3.MessageAdapter3
import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentObjectAdapter : Adapter<ChatMessagesQuery.OnSystemChatMessage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesQuery.OnSystemChatMessage {
        var __typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // After the rewind this pass starts at the object's first field, not at the point where
        // the __typename loop stopped.
        val systemChatMessage = MessageAdapter3.fromJson(reader, customScalarAdapters)
        return ChatMessagesQuery.OnSystemChatMessage(
            __typename = __typename!!,
            systemChatMessage = systemChatMessage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery.OnSystemChatMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No field name is written before this call, because the fragment adapter writes its own
        // fields into the same object right after __typename.
        MessageAdapter3.toJson(writer, customScalarAdapters, value.systemChatMessage)
    }

    val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
