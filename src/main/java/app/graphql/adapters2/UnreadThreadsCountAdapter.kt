/*
 * Reads and writes the data of the unread threads count query. Its one optional field is delegated
 * to CountAdapter2 inside an unbuffered object wrapper that also accepts null.
 */
package app.graphql.adapters2

import app.graphql2.UnreadThreadsCountQuery
import app.graphql2.UnreadThreadsCountQuery.Data
import app.graphql2.UnreadThreadsCountQuery.UnreadThreadsCount
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object UnreadThreadsCountAdapter : Adapter<UnreadThreadsCountQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Left null when the field is absent. nullable() also turns an explicit JSON null into
        // null, so both cases give Data without a count object.
        var unreadThreadsCount: UnreadThreadsCount? = null

        selectNameLoop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj() streams the nested object without copying it into memory first.
                0 -> unreadThreadsCount = CountAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@selectNameLoop
            }
        }

        @Suppress("UNCHECKED_CAST")
        return Data(
                unreadThreadsCount = unreadThreadsCount
        )
    }

    /**
     * Writes the field name and then the value, which is JSON null when unreadThreadsCount is
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("unreadThreadsCount")
        CountAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.unreadThreadsCount)
    }

    private val FIELD_NAMES = listOf(
            "unreadThreadsCount"
    )
}
