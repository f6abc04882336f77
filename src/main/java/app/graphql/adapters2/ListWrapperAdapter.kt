/*
 * Reads and writes an OnChatMessages whose only field, list, is a nested object handled by
 * EdgesAdapter.
 */
package app.graphql.adapters2

import app.graphql2.ChatMessagesQuery.List2
import app.graphql2.ChatMessagesQuery.OnChatMessages
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * FRAGMENT:
 *   list {
 *     ...EdgesAdapter()
 *   }
 */
object ListWrapperAdapter : Adapter<OnChatMessages> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnChatMessages {
        var list: List2? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj() makes EdgesAdapter read inside its own JSON object. nullable() turns a JSON
            // null into a null list instead of failing.
            list = EdgesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return OnChatMessages(list = list)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnChatMessages) {
        writer.name("list")
        // The same obj().nullable() chain writes a null list as JSON null, so toJson matches
        // fromJson.
        EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.list)
    }

    val RESPONSE_NAMES = listOf(
        "list",
    )
}
