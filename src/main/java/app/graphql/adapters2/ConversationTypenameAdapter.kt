/*
 * Reads the chat blocked error variant of the create chat message mutation. It takes __typename
 * first, then rewinds so MessageAdapter can read the same object's remaining fields. For the
 * rewind to work, the reader must be rewindable, as with a buffered object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.MessageAdapter
import app.graphql2.CreateChatMessageMutation.OnChatBlockedError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ConversationTypenameAdapter : Adapter<OnChatBlockedError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnChatBlockedError {
        var typename: String? = null

        // Keys other than __typename are skipped, and the loop ends when selectName finds no more
        // matches.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Without this rewind, MessageAdapter would start after the keys already consumed and
        // could miss fields.
        reader.rewind()
        val chatError = MessageAdapter.fromJson(reader, customScalarAdapters)

        // If __typename never appeared, typename!! throws a NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return OnChatBlockedError(
                __typename = typename!!,
                chatError = chatError
        )
    }

    /**
     * The typename and the message fields are written into the same open object, with no field
     * name for the nested part.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnChatBlockedError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatError)
    }

    private val FIELD_NAMES = listOf(
            "__typename"
    )
}
