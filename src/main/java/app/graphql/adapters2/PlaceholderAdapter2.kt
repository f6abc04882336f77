/*
 * Maps OfferSummaryQuery.OnOfferFormSummaryPlaceholder11 to and from a JSON object holding a
 * single required placeholder string. fromJson reads until selectName finds no more known names,
 * and toJson writes only that key.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PlaceholderAdapter2 : Adapter<OfferSummaryQuery.OnOfferFormSummaryPlaceholder11> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferSummaryQuery.OnOfferFormSummaryPlaceholder11 {
        var placeholder: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // StringAdapter does not accept a JSON null, so a null placeholder fails here.
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without a placeholder key reaches this point with a null value and throws
        // NullPointerException at the !!.
        return OfferSummaryQuery.OnOfferFormSummaryPlaceholder11(
            placeholder = placeholder!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder11
    ) {
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }

    /**
     * Only this name is matched, and any other key is skipped while reading.
     */
    val responseNames = listOf("placeholder")
}
