/*
 * Reads the conversation-opening-limit error in two passes over one object. It first picks out
 * __typename, then rewinds so MessageAdapter parses the same object into the chatError part.
 * Writing emits __typename and then lets MessageAdapter add its own fields to that same open
 * object, so both halves share one JSON object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.MessageAdapter
import app.graphql2.CreateChatMessageMutation.OnChatConversationOpeningLimitReachedError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ResultFragmentAdapter : Adapter<OnChatConversationOpeningLimitReachedError> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnChatConversationOpeningLimitReachedError {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // rewind relies on a reader that can return to the object's start. After it,
                    // MessageAdapter reads every field again, __typename included.
                    reader.rewind()
                    val chatError = MessageAdapter.fromJson(reader, customScalarAdapters)
                    // An object with no __typename makes !! throw NullPointerException.
                    return OnChatConversationOpeningLimitReachedError(typename!!, chatError)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnChatConversationOpeningLimitReachedError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatError)
    }
}
