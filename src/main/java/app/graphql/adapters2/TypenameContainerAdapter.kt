/*
 * Converts one change item of the chat conversation list subscription between JSON and its Kotlin
 * class. fromJson reads only __typename, then rewinds and lets ChatConversationAdapter read the
 * same object for its own fields. toJson writes __typename and then lets that adapter add its
 * fields to the same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ChatConversationAdapter
import app.graphql2.ChatConversationListItemsChangesSubscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameContainerAdapter :
    Adapter<ChatConversationListItemsChangesSubscription.ChatConversationListItemsChanges> {
    val responseNames = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChatConversationListItemsChangesSubscription.ChatConversationListItemsChanges {
        var typename: String? = null

        // Only __typename is picked up in this pass. ChatConversationAdapter covers the rest after
        // the rewind.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val chatConversation = ChatConversationAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename makes the !! throw a NullPointerException, after the conversation
        // has already been read.
        return ChatConversationListItemsChangesSubscription.ChatConversationListItemsChanges(
            __typename = typename!!,
            chatConversation = chatConversation
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChatConversationListItemsChangesSubscription.ChatConversationListItemsChanges
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChatConversationAdapter.toJson(writer, customScalarAdapters, value.chatConversation)
    }
}
