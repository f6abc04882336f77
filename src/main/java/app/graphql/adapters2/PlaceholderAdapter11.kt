/*
 * Reads and writes the OnOfferFormSummaryPlaceholder8 variant, whose only field is a required
 * "placeholder" string.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceholderAdapter11 : Adapter<OfferSummaryQuery.OnOfferFormSummaryPlaceholder8> {
    val FIELD_NAMES = listOf("placeholder")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryPlaceholder8 {
        var placeholder: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // StringAdapter expects a non-null string value.
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws when the object lacks "placeholder", since the constructor needs a non-null
        // value.
        return OfferSummaryQuery.OnOfferFormSummaryPlaceholder8(placeholder!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder8) {
        writer.name("placeholder")
        // toJson writes the same single name that fromJson reads, so the written value reads back
        // unchanged.
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
