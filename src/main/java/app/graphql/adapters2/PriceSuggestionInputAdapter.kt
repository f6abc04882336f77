/*
 * Serializes the variables of DraraRixQuery into JSON for sending; there is no reading direction.
 * The two optional variables are emitted only when set. priceSuggestionInput is always written,
 * through OfferInputAdapter2 inside obj().
 */
package app.graphql.adapters2

import app.graphql.adapters.OfferInputAdapter2
import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object PriceSuggestionInputAdapter : Adapter<DraraRixQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraraRixQuery {
        // Any attempt to parse these variables from JSON throws UnsupportedOperationException.
        throw UnsupportedOperationException()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraraRixQuery) {
        // Optional variables are only written when a value is present
        if (value.categoryId is Optional.Present) {
            writer.name("categoryId")
            // Optional.Present(null) still reaches this line and writes categoryId as JSON null.
            // That differs from an Absent value, where the key is left out entirely.
            NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.categoryId)
        }
        if (value.sourceId is Optional.Present) {
            writer.name("sourceId")
            NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.sourceId)
        }
        writer.name("priceSuggestionInput")
        // priceSuggestionInput is not optional and is written on every call, after the two
        // optional keys.
        OfferInputAdapter2.obj().toJson(writer, customScalarAdapters, value.priceSuggestionInput)
    }
}
