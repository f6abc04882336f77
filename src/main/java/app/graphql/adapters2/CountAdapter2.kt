/*
 * Reads and writes the one-field object that carries the unread thread count, and requires count
 * to be present as an integer.
 */
package app.graphql.adapters2

import app.graphql2.UnreadThreadsCountQuery.UnreadThreadsCount
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountAdapter2 : Adapter<UnreadThreadsCount> {
    val RESPONSE_NAMES: List<String> = listOf("count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnreadThreadsCount {
        var count: Int? = null

        // Loops until no known names remain. If count never appeared, !! throws
        // NullPointerException instead of falling back to zero.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> return UnreadThreadsCount(count!!)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnreadThreadsCount) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
}
