/*
 * Reads and writes the OnChatBlockedError model. fromJson takes __typename in a first pass,
 * rewinds the reader and lets MessageAdapter read the fragment's fields from the same object.
 * toJson writes __typename and then MessageAdapter's fields into an object the caller has already
 * opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters3.MessageAdapter
import app.graphql2.ChatMessagesQuery.OnChatBlockedError

object ChatMessageBodyFragmentAdapter : Adapter<OnChatBlockedError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnChatBlockedError {
        var typename: String? = null
        // The loop ends on the first selectName result other than 0, so only __typename is taken
        // in this pass.
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        val chatError = MessageAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws when the object had no __typename key.
        return OnChatBlockedError(
                __typename = typename!!,
                chatError = chatError
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnChatBlockedError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatError)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )
}
