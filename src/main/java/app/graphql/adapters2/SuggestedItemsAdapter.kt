/*
 * Decodes and encodes a price suggestion: a list of items, each read by OfferSummaryAdapter as a
 * nested object, and the integer suggestedPriceCents. Both fields are required.
 */
package app.graphql.adapters2

import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object SuggestedItemsAdapter : Adapter<DraraRixQuery.PriceSuggestion> {
    val FIELD_NAMES = listOf("items", "suggestedPriceCents")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraraRixQuery.PriceSuggestion {
        var items: List<DraraRixQuery.Item>? = null
        var suggestedPriceCents: Int? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // list() reads a JSON array element by element, so an empty array yields an empty
                // list, which passes the !! below; an absent key fails there.
                0 -> items = OfferSummaryAdapter.obj().list().fromJson(reader, customScalarAdapters)
                1 -> suggestedPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return DraraRixQuery.PriceSuggestion(
                        items = items!!,
                        suggestedPriceCents = suggestedPriceCents!!
                    )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraraRixQuery.PriceSuggestion) {
        writer.name("items")
        OfferSummaryAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
        writer.name("suggestedPriceCents")
        // suggestedPriceCents is written as the integer held, and no conversion happens in either
        // direction.
        IntAdapter.toJson(writer, customScalarAdapters, value.suggestedPriceCents)
    }
}
