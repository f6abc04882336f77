/*
 * Handles the placeholder fragment type from the offer summary query, which holds a single
 * required placeholder string.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder6
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PlaceholderAdapter9 : Adapter<OnOfferFormSummaryPlaceholder6> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryPlaceholder6 {
        var placeholder: String? = null
        // Only the placeholder field is recognised; any selectName result other than 0 ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If placeholder never appeared, the !! throws, so the object is never built without one.
        return OnOfferFormSummaryPlaceholder6(placeholder!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OnOfferFormSummaryPlaceholder6,
    ) {
        writer.name("placeholder")
        StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
    }

    val RESPONSE_NAMES = listOf("placeholder")
}
