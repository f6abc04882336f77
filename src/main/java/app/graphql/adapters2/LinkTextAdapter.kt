/*
 * Converts a RegulationsMetadatum of FormLabelsQuery between JSON and its object, with an optional
 * link and a required text.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.FormLabelsQuery.RegulationsMetadatum
import com.apollographql.apollo3.api.json.JsonReader

object LinkTextAdapter : Adapter<RegulationsMetadatum> {
    val RESPONSE_NAMES = listOf("link", "text")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegulationsMetadatum {
        var link: String? = null
        var text: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // link goes through NullableStringAdapter, so a JSON null or a missing key leaves
                // it null.
                0 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // text is required, so without the key the local stays null and !! throws
        // NullPointerException. For {"text":"Terms"} the result is RegulationsMetadatum(null,
        // "Terms").
        return RegulationsMetadatum(link, text!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegulationsMetadatum) {
        // Both keys are always written in this order, and a null link comes out as JSON null.
        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
}
