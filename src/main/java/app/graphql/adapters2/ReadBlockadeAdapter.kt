/*
 * Reads and writes the readBlockade flag of a chat conversations failure as a non-null boolean via
 * BooleanAdapter. It uses plain read and write methods that callers invoke directly instead of an
 * Adapter implementation.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ChatConversationsQuery

object ReadBlockadeAdapter {
    val readBlockadeKeys =
        listOf("readBlockade")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatConversationsQuery.OnChatConversationsFailure {
        var readBlockade: Boolean? = null
        while (true) {
            when (reader.selectName(readBlockadeKeys)) {
                0 -> readBlockade = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // readBlockade is required, so an object without the key makes the !! throw a
        // NullPointerException.
        return ChatConversationsQuery.OnChatConversationsFailure(
            readBlockade = readBlockade!!
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChatConversationsQuery.OnChatConversationsFailure) {
        writer.name("readBlockade")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.readBlockade)
    }
}
