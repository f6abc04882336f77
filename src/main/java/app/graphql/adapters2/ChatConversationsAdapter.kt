/*
 * Deserializes and serializes the top-level data of the chat conversations query, which has one
 * optional field. fromJson scans the response object for that field and passes its value to
 * ChatConversationsResultAdapter. toJson writes the field back under the same name through the
 * same wrapped adapter.
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationsQuery
import app.graphql2.ChatConversationsQuery.ChatConversations
import app.graphql2.ChatConversationsQuery.Data
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ChatConversationsAdapter : Adapter<ChatConversationsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Stays null if the key never appears, so an absent key and an explicit JSON null both
        // give Data with a null value.
        var chatConversations: ChatConversations? = null

        selectNameLoop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the nested object so its adapter can rewind over it;
                // nullable() turns a JSON null into null instead of failing.
                0 -> chatConversations = ChatConversationsResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@selectNameLoop
            }
        }

        @Suppress("UNCHECKED_CAST")
        return Data(
                chatConversations = chatConversations
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("chatConversations")
        ChatConversationsResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.chatConversations)
    }

    private val FIELD_NAMES = listOf(
            "chatConversations"
    )
}
