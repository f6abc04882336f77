/*
 * Reads and writes the offer form summary placeholder fragment, whose only field is a required
 * placeholder string. It is a plain object rather than an Adapter, so callers invoke
 * parsePlaceholder and writePlaceholder directly while already positioned inside the JSON object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder7
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceholderAdapter10 {
    val RESPONSE_NAMES = listOf("placeholder")

    /**
     * Scans for "placeholder" until selectName finds no further listed name. If the key never
     * appears, the !! on return throws.
     */
    fun parsePlaceholder(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryPlaceholder7 {
        var placeholder: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return OnOfferFormSummaryPlaceholder7(
                placeholder = placeholder!!
        )
    }

    /**
     * Writes only the field itself and leaves the enclosing object braces to the caller.
     */
    fun writePlaceholder(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: OnOfferFormSummaryPlaceholder7) {
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
