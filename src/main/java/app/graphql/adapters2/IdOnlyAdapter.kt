/*
 * Reads and writes the id of an OnCreateChatMessageSuccess as an untyped value through AnyAdapter.
 * It offers plain read and write methods rather than implementing Adapter, so callers invoke them
 * directly.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.CreateChatMessageMutation.OnCreateChatMessageSuccess

object IdOnlyAdapter {
    val idKeys =
        listOf("id")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCreateChatMessageSuccess {
        var id: Any? = null
        while (true) {
            when (reader.selectName(idKeys)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The id is required: if no id key was read, the !! throws a NullPointerException before
        // the result is built.
        return OnCreateChatMessageSuccess(
            id = id!!
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCreateChatMessageSuccess) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
