/*
 * Converts a chat messages result between JSON and its model; it can be either the message list or
 * one of three error shapes. fromJson reads __typename, then tests four single-name type
 * conditions. Each one that matches rewinds the reader and hands the whole object to that
 * fragment's adapter. toJson does the reverse: it writes __typename, then lets every non-null
 * fragment write its fields into the same open object. For a response whose __typename is
 * ChatBlockedError, only onChatBlockedError is filled and the other three stay null.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql2.ChatMessagesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ChatMessagesAdapter2 : Adapter<ChatMessagesQuery.ChatMessages> {
    val responseNames = listOf("__typename")

    /**
     * The order of fragment writes does not matter for reading back, because fromJson rewinds
     * before each fragment and picks fields by name.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatMessagesQuery.ChatMessages) {
        with(writer) {
            name("__typename"); StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            value.onChatMessages?.let { ListWrapperAdapter.toJson(writer, customScalarAdapters, it) }
            value.onChatBlockedError?.let { ChatMessageBodyFragmentAdapter.toJson(writer, customScalarAdapters, it) }
            value.onChatConversationNotFoundError?.let { TypenameItemAdapter.toJson(writer, customScalarAdapters, it) }
            value.onChatConversationForbiddenError?.let { NodeTypenameAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatMessagesQuery.ChatMessages {
        var __typename: String? = null
        // Only __typename is picked out here; the fragment adapters read the remaining fields
        // after their rewind.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response with no __typename fails with IllegalStateException before any fragment is
        // tried.
        checkNotNull(__typename) { "__typename was not found" }

        // Each matching inline fragment re-reads the object from its start
        val adapterContext = customScalarAdapters.adapterContext
        // rewind is needed because the loop above has already moved past __typename; without it
        // the fragment adapter would start mid-object and could miss fields.
        val onChatMessages: ChatMessagesQuery.OnChatMessages? = if (possibleTypes("ChatMessages").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); ListWrapperAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onChatBlockedError: ChatMessagesQuery.OnChatBlockedError? = if (possibleTypes("ChatBlockedError").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); ChatMessageBodyFragmentAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onChatConversationNotFoundError: ChatMessagesQuery.OnChatConversationNotFoundError? = if (possibleTypes("ChatConversationNotFoundError").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); TypenameItemAdapter.fromJson(reader, customScalarAdapters)
            } else null
        val onChatConversationForbiddenError: ChatMessagesQuery.OnChatConversationForbiddenError? = if (possibleTypes("ChatConversationForbiddenError").evaluate(adapterContext.variables(), __typename, adapterContext, null))
            reader.run {
                    reader.rewind(); NodeTypenameAdapter.fromJson(reader, customScalarAdapters)
            } else null
        // If __typename matches none of the four names, the result still holds the type name with
        // every fragment null, so callers must handle that case.
        return ChatMessagesQuery.ChatMessages(
            __typename, onChatMessages, onChatBlockedError, onChatConversationNotFoundError, onChatConversationForbiddenError
        )
    }
}
