/*
 * Converts a CreateChatMessageMutation.OnChatConversationWritingDisabledError to and from JSON as
 * its __typename plus a chatError fragment that MessageAdapter handles. fromJson finds __typename
 * first, then rewinds so that MessageAdapter can read the same object from the beginning. toJson
 * writes __typename and then the fragment's fields, both into one object that the caller has
 * opened.
 */
package app.graphql.adapters2

import app.graphql.adapters3.MessageAdapter
import app.graphql2.CreateChatMessageMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileFragmentAdapter: Adapter<CreateChatMessageMutation.OnChatConversationWritingDisabledError> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateChatMessageMutation.OnChatConversationWritingDisabledError {
        var __typename: String? = null
        // The loop reads only __typename and stops at the first result that matches no entry in
        // RESPONSE_NAMES.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding is required because the scan has advanced the reader past __typename, and
        // MessageAdapter must see the object from its start.
        reader.rewind()
        val chatError = MessageAdapter.fromJson(reader, customScalarAdapters)
        // If the object lacks __typename, the !! throws NullPointerException.
        return CreateChatMessageMutation.OnChatConversationWritingDisabledError(__typename!!, chatError)
    }

    /**
     * This method writes no object braces, so it depends on the caller having opened the object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateChatMessageMutation.OnChatConversationWritingDisabledError) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        MessageAdapter.toJson(writer, customScalarAdapters, value.chatError)
    }
}
