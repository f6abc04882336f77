/*
 * Reads a chat message node whose concrete kind is named by __typename and fills at most that
 * kind's branch, leaving the others null. fromJson first scans the object for __typename. Then,
 * for each kind whose name matches, it rewinds the reader and lets that kind's adapter read the
 * whole object again. This needs a reader that supports rewind, such as the one a buffering
 * ObjectAdapter creates. toJson writes __typename and then flattens the non-null branch's fields
 * into the same object.
 */
package app.graphql.adapters2

import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * A chat messages page node: __typename, then the one message kind it names, read from the same
 * (buffered) object by that kind's adapter.
 */
object ChatMessageAdapter : Adapter<ChatMessagesQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesQuery.Node {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A node without __typename fails here with an IllegalStateException and this message,
        // rather than later with a bare NullPointerException.
        val __typename = checkNotNull(typename) { "__typename was not found" }
        val context = customScalarAdapters.adapterContext
        // Each check tests a single type name. For a typename of "PhotoChatMessage", only the
        // second branch runs and the other three stay null; an unknown typename leaves all four
        // null.
        val onTextChatMessage = if (possibleTypes("TextChatMessage").evaluate(context.variables(), __typename, context, null)) {
            reader.rewind(); TypedResultAdapter.fromJson(reader, customScalarAdapters)
        } else null
        val onPhotoChatMessage = if (possibleTypes("PhotoChatMessage").evaluate(context.variables(), __typename, context, null)) {
            reader.rewind(); TypedLeafAdapter.parse(reader, customScalarAdapters)
        } else null
        val onMarketingChatMessage = if (possibleTypes("MarketingChatMessage").evaluate(context.variables(), __typename, context, null)) {
            reader.rewind(); TypedItemAdapter.parse(reader, customScalarAdapters)
        } else null
        val onSystemChatMessage = if (possibleTypes("SystemChatMessage").evaluate(context.variables(), __typename, context, null)) {
            reader.rewind(); FragmentObjectAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return ChatMessagesQuery.Node(__typename, onTextChatMessage, onPhotoChatMessage, onMarketingChatMessage, onSystemChatMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No rewind is needed when writing: each non-null branch appends its fields after
        // __typename.
        value.onTextChatMessage?.let { TypedResultAdapter.toJson(writer, customScalarAdapters, it) }
        value.onPhotoChatMessage?.let { TypedLeafAdapter.write(writer, customScalarAdapters, it) }
        value.onMarketingChatMessage?.let { TypedItemAdapter.write(writer, customScalarAdapters, it) }
        value.onSystemChatMessage?.let { FragmentObjectAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
