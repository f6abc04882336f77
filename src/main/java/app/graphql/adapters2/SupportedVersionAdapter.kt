/*
 * Reads and writes the data of SupportedApplicationVersionQuery, which is a single required string
 * named supportedMobileApplicationVersion.
 */
package app.graphql.adapters2

import app.graphql2.SupportedApplicationVersionQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SupportedVersionAdapter : Adapter<SupportedApplicationVersionQuery.Data> {
    val FIELD_NAMES = listOf("supportedMobileApplicationVersion")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SupportedApplicationVersionQuery.Data {
        var supportedMobileApplicationVersion: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The value is kept as the raw string; nothing here parses or compares it.
                0 -> supportedMobileApplicationVersion = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException when the response lacks the field.
        return SupportedApplicationVersionQuery.Data(supportedMobileApplicationVersion!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SupportedApplicationVersionQuery.Data) {
        writer.name("supportedMobileApplicationVersion")
        // The value is written under the same name that fromJson looks for, so output read back
        // gives an equal value.
        StringAdapter.toJson(writer, customScalarAdapters, value.supportedMobileApplicationVersion)
    }
}
