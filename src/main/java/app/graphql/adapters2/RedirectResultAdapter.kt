/*
 * Converts ListingItemsQuery.PhraseSuggestion to and from a JSON object with two required fields,
 * a value string and a shouldRedirect flag. fromJson collects them in any order through
 * selectName, and toJson writes them back in list order.
 */
package app.graphql.adapters2

import app.graphql2.ListingItemsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object RedirectResultAdapter : Adapter<ListingItemsQuery.PhraseSuggestion> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ListingItemsQuery.PhraseSuggestion {
        // This local shares its name with the toJson parameter, but the two are separate; here it
        // holds only the parsed string.
        var value: String? = null
        var shouldRedirect: Boolean? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter requires a JSON true or false, so a null here fails instead of
                // defaulting.
                1 -> shouldRedirect =
                    BooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // For example, {"value": "shoes", "shouldRedirect": false} gives value "shoes" and
        // shouldRedirect false; leaving out either key throws NullPointerException at its !!.
        return ListingItemsQuery.PhraseSuggestion(
            value = value!!,
            shouldRedirect = shouldRedirect!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ListingItemsQuery.PhraseSuggestion
    ) {
        writer.name("value")
        // value.value is the suggestion string inside the object being written.
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("shouldRedirect")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldRedirect)
    }

    val responseNames = listOf("value", "shouldRedirect")
}
