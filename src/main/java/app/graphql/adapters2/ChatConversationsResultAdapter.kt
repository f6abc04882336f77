/*
 * Converts the chat-conversations result between JSON and a ChatConversations value whose content
 * is chosen by __typename. Reading first scans for __typename and fails if it is absent. It then
 * tests the type name against each fragment's type, and for each match it rewinds and hands the
 * whole object to that fragment's adapter. Writing puts __typename first and lets each non-null
 * fragment adapter append its own fields into the same JSON object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql2.ChatConversationsQuery.ChatConversations
import app.graphql2.ChatConversationsQuery.OnChatConversationsFailure
import app.graphql2.ChatConversationsQuery.OnChatConversationsSuccess
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object ChatConversationsResultAdapter : Adapter<ChatConversations> {
    private val typenameKeys = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversations) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment adapters write no field name of their own, so their fields land beside
        // __typename in one flat object; a null fragment writes nothing.
        value.onChatConversationsFailure?.let { ReadBlockadeAdapter.write(writer, customScalarAdapters, it) }
        value.onChatConversationsSuccess?.let { ListFieldAdapter.toJson(writer, customScalarAdapters, it) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversations {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException with this message, because no fragment
        // can be chosen without it.
        checkNotNull(__typename) { "__typename was not found" }
        var onChatConversationsFailure: OnChatConversationsFailure? = null
        var onChatConversationsSuccess: OnChatConversationsSuccess? = null
        // The object is read again from its start for each fragment whose type matches
        if (possibleTypes("ChatConversationsFailure").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // For __typename ChatConversationsFailure only this branch matches and the success
            // fragment stays null; a type name that matches neither leaves both fragments null.
            reader.rewind()
            onChatConversationsFailure = ReadBlockadeAdapter.read(reader, customScalarAdapters)
        }
        if (possibleTypes("ChatConversationsSuccess").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onChatConversationsSuccess = ListFieldAdapter.fromJson(reader, customScalarAdapters)
        }
        return ChatConversations(
                __typename = __typename,
                onChatConversationsFailure = onChatConversationsFailure,
                onChatConversationsSuccess = onChatConversationsSuccess
        )
    }
}
