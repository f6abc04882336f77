/*
 * Reads the conversation-not-found error of the chat message mutation by taking __typename first
 * and then rewinding, so MessageAdapter can parse the same object into chatError. Writing puts
 * __typename into the open object and hands the rest of it to MessageAdapter, keeping both parts
 * in one JSON object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.MessageAdapter
import app.graphql2.CreateChatMessageMutation.OnChatConversationNotFoundError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter2 : Adapter<OnChatConversationNotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnChatConversationNotFoundError {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // MessageAdapter must start from the first field, so the reader goes back over
                    // the object the __typename scan already consumed. This needs a rewindable
                    // reader.
                    reader.rewind()
                    val chatError = MessageAdapter.fromJson(reader, customScalarAdapters)
                    // A missing __typename leaves typename null, and !! throws
                    // NullPointerException.
                    return OnChatConversationNotFoundError(typename!!, chatError)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnChatConversationNotFoundError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatError)
    }
}
