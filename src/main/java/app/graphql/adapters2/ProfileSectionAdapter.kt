/*
 * Converts a ChatConversationsQuery.Node to and from JSON as its __typename plus a
 * chatConversation fragment that ChatConversationAdapter handles. The __typename is read in a
 * first pass over the object. The reader is then rewound, and the fragment adapter parses the same
 * object from its start. On output, __typename and the fragment's fields go into the single object
 * that the caller has opened.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ChatConversationAdapter
import app.graphql2.ChatConversationsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProfileSectionAdapter : Adapter<ChatConversationsQuery.Node> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationsQuery.Node) {

        // Only the __typename pair is written here, and the surrounding braces are the caller's
        // responsibility.
        with(writer) {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        }
        // The fragment's fields follow __typename in the same object.
        ChatConversationAdapter.toJson(writer, customScalarAdapters, value.chatConversation)

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationsQuery.Node {
        var __typename: String? = null
        // This pass matches only __typename and stops at the first result that matches no entry in
        // RESPONSE_NAMES.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The first pass left the reader after __typename, so rewinding is required before the
        // fragment parse.
        reader.rewind()
        // The conversation fragment is read from the same object as __typename.
        val chatConversation = ChatConversationAdapter.fromJson(reader, customScalarAdapters)
        // If __typename is missing, the !! throws NullPointerException, even when the fragment
        // parsed correctly.
        return ChatConversationsQuery.Node(__typename = __typename!!, chatConversation = chatConversation)
    }
}
