/*
 * Converts OnRodoConsents, which holds one required analytical object, to and from JSON. fromJson
 * and toJson only forward to readAnalytical and writeAnalytical, and these two can also be called
 * directly. Reading goes through the names of an object the caller has already opened and passes
 * the nested object to AnalyticsAdapter. Writing emits the same single key with that object inside
 * braces.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.RodoConsentsQuery.Analytical
import app.graphql2.RodoConsentsQuery.OnRodoConsents
import com.apollographql.apollo3.api.json.JsonReader

object AnalyticalAdapter: Adapter<OnRodoConsents> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRodoConsents {
        return readAnalytical(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRodoConsents) {
        writeAnalytical(writer, customScalarAdapters, value)
    }

    val fieldNames = listOf("analytical")

    fun readAnalytical(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRodoConsents {
        var analytical: Analytical? = null
        while (true) {
            // selectName returns the position of a matched name in fieldNames; any other result
            // ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> analytical = ObjectAdapter(AnalyticsAdapter, false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no analytical field was read, the !! throws NullPointerException.
        return OnRodoConsents(analytical!!)
    }

    fun writeAnalytical(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRodoConsents) {
        writer.name("analytical")
        writer.beginObject()
        AnalyticsAdapter.toJson(writer, customScalarAdapters, value.analytical)
        writer.endObject()
    }
}
