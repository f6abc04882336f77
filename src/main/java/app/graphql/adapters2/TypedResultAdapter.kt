/*
 * Converts a text chat message entry of the chat messages query. It reads __typename, then rewinds
 * so TextChatMessageAdapter can parse the same object into its fragment. toJson writes __typename
 * followed by the fragment's own fields in one object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql.adapters3.TextChatMessageAdapter
import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedResultAdapter : Adapter<ChatMessagesQuery.OnTextChatMessage> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesQuery.OnTextChatMessage {
        var __typename: String? = null
        // This first pass looks only for __typename and skips every other key; the fragment
        // adapter reads those keys afterwards.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        val textChatMessage = TextChatMessageAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required: if it was absent, the !! throws NullPointerException after the
        // fragment has already been parsed.
        return ChatMessagesQuery.OnTextChatMessage(
            __typename!!,
            textChatMessage
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery.OnTextChatMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written directly after __typename, without a key of their own.
        TextChatMessageAdapter.toJson(writer, customScalarAdapters, value.textChatMessage)
    }
}
