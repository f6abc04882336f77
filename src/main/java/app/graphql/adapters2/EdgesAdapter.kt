/*
 * Maps an object whose only field is edges onto List2 and back, handing each edge object to
 * ChatEdgeAdapter. Unlike most adapters here, a missing edges field is allowed and leaves
 * List2.edges null instead of throwing.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.ChatMessagesQuery
import app.graphql2.ChatMessagesQuery.List2
import com.apollographql.apollo3.api.json.JsonReader
import java.io.IOException

object EdgesAdapter : Adapter<List2> {
    val RESPONSE_NAMES = listOf("edges")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List2 {
        var edges: List<ChatMessagesQuery.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the inside out: each edge object may be null, the edges form a list,
                // and the list itself may be null. This matches the type
                // List<ChatMessagesQuery.Edge?>?.
                0 -> edges = ObjectAdapter(ChatEdgeAdapter, false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return List2(
            edges = edges
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List2) {
        writer.name("edges")
        ObjectAdapter(ChatEdgeAdapter, false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}
