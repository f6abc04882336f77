/*
 * Handles the OnTextChatMessage case of ChatMessagesChangesSubscription. It reads __typename,
 * rewinds to the start of the object, and lets TextChatMessageAdapter read the whole object into
 * textChatMessage. toJson writes the type name followed by the fragment's fields, both inside one
 * object opened by the caller.
 */
package app.graphql.adapters2

import app.graphql.adapters3.TextChatMessageAdapter
import app.graphql2.ChatMessagesChangesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndFragmentAdapter : Adapter<ChatMessagesChangesSubscription.OnTextChatMessage> {

    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesChangesSubscription.OnTextChatMessage {
        // Null until the __typename field is seen.
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // Because of the rewind, TextChatMessageAdapter sees every field of the object, __typename
        // included.
        val textChatMessage = TextChatMessageAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException when the object had no __typename.
        return ChatMessagesChangesSubscription.OnTextChatMessage(typename!!, textChatMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesChangesSubscription.OnTextChatMessage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename without a new object being opened.
        TextChatMessageAdapter.toJson(writer, customScalarAdapters, value.textChatMessage)
    }
}
