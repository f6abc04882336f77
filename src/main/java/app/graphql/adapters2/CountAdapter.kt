/*
 * Maps the unread threads count subscription object, whose only field is an integer count, to and
 * from JSON.
 */
package app.graphql.adapters2

import app.graphql2.UnreadThreadsCountSubscription.UnreadThreadsCount
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CountAdapter : Adapter<UnreadThreadsCount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnreadThreadsCount {
        // Required: a payload without count makes count!! below throw a NullPointerException.
        var count: Int? = null

        // If count appears twice, the last value wins because each match overwrites it. Unknown
        // keys are skipped.
        while (reader.selectName(FIELD_NAMES) == 0) {
            count = IntAdapter.fromJson(reader, customScalarAdapters)
        }

        return UnreadThreadsCount(
                count = count!!
        )
    }

    /**
     * Writes only the count field. The caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnreadThreadsCount) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    private val FIELD_NAMES = listOf(
            "count"
    )
}
