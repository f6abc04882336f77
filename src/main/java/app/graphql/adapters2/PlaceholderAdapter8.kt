/*
 * Maps an offer summary fragment that holds one required placeholder string.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

val PlaceholderAdapter8 = object : Adapter<OnOfferFormSummaryPlaceholder4> {
    val responseNames = listOf("placeholder")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnOfferFormSummaryPlaceholder4 {
        var placeholder: String? = null
        // Only placeholder is matched. Other fields are skipped, and the loop ends when no listed
        // name is left.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If placeholder never appears, `!!` throws NullPointerException, so this fragment cannot
        // be built without it.
        return OnOfferFormSummaryPlaceholder4(
            placeholder = placeholder!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnOfferFormSummaryPlaceholder4
    ) {
        // The value is written with the non-null StringAdapter, matching the required field on the
        // read side.
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
