/*
 * Reads and writes the data of the report messages mutation. Its one required field is delegated
 * to ReportMessagesAdapter2 through a buffered object wrapper, both when reading and when writing.
 */
package app.graphql.adapters2

import app.graphql2.ReportMessagesMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object ReportMessagesAdapter : Adapter<ReportMessagesMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportMessagesMutation.Data {
        var reportMessages: ReportMessagesMutation.ReportMessages? = null

        selectNameLoop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) copies the object into memory first, which lets the nested adapter
                // rewind over it.
                0 -> reportMessages = ReportMessagesAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@selectNameLoop
            }
        }

        // A response without reportMessages makes the !! throw a NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return ReportMessagesMutation.Data(
                reportMessages = reportMessages!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportMessagesMutation.Data) {
        writer.name("reportMessages")
        // Named arguments are used here, so listing them in a different order than the parameters
        // has no effect.
        ReportMessagesAdapter2.obj(true)
            .toJson(
                writer = writer,
                value = value.reportMessages,
                customScalarAdapters = customScalarAdapters,
            )

    }

    private val FIELD_NAMES = listOf(
            "reportMessages"
    )
}
