/*
 * Maps a second offer summary fragment with the same shape: one required placeholder string.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder5
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

val PlaceholderV2Adapter = object : Adapter<OnOfferFormSummaryPlaceholder5> {
    val responseNames = listOf("placeholder")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OnOfferFormSummaryPlaceholder5 {
        var placeholder: String? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                // Fields are matched by name, and anything other than placeholder is skipped. An
                // object with no placeholder ends the loop with the variable still null.
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // In that case `!!` throws NullPointerException, so a response without placeholder cannot
        // produce this fragment.
        return OnOfferFormSummaryPlaceholder5(
            placeholder = placeholder!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnOfferFormSummaryPlaceholder5
    ) {
        // Always writes the placeholder key, using the non-null StringAdapter.
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }
}
