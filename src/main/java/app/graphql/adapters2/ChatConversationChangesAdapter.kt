/*
 * Reads and writes the subscription's root data, which holds one required object,
 * chatConversationListItemsChanges. The work on that object is handed to TypenameContainerAdapter,
 * wrapped with obj(true).
 */
package app.graphql.adapters2

import app.graphql2.ChatConversationListItemsChangesSubscription.ChatConversationListItemsChangesData
import app.graphql2.ChatConversationListItemsChangesSubscription.ChatConversationListItemsChanges
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

val ChatConversationChangesAdapter = object : Adapter<ChatConversationListItemsChangesData> {
    val responseNames = listOf("chatConversationListItemsChanges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationListItemsChangesData {
        var chatConversationListItemsChanges: ChatConversationListItemsChanges? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // obj(true) buffers the nested object before passing it on, so the inner adapter
                // is able to rewind within it.
                0 -> chatConversationListItemsChanges = TypenameContainerAdapter.obj(
                    true
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the field never appears, the variable stays null and `!!` throws
        // NullPointerException. No data object is built without this field.
        return ChatConversationListItemsChangesData(
            chatConversationListItemsChanges = chatConversationListItemsChanges!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatConversationListItemsChangesData
    ) {
        // Writing uses the same buffered wrapper, so both directions treat the nested object the
        // same way.
        writer.name("chatConversationListItemsChanges")
        TypenameContainerAdapter.obj(
            true
        ).toJson(writer, customScalarAdapters, value.chatConversationListItemsChanges)
    }
}
