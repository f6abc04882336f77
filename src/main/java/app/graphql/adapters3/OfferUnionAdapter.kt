/*
 * Decodes the offer type union into OfferTypeDetails. It first reads __typename, then runs only
 * the branch adapters whose type condition matches it, each from the start of the object after a
 * rewind. A branch field stays null unless its condition holds, so an unknown typename gives an
 * OfferTypeDetails with all three branches null. toJson writes __typename, then each non-null
 * branch value, all into the one object the caller has opened.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OfferUnionAdapter : Adapter<OfferTypeDetails> {
    val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferTypeDetails {
        // Read the typename first so that we know which subtype
        // it is and we can delegate to correct adapter.
        var typename: kotlin.String? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // A missing __typename throws IllegalStateException with this message before any branch is
        // tried.
        checkNotNull(typename) {
            "__typename was not found"
        }

        // Rewind and delegate to the correct type adapter based on type condition.
        val adapterContext = customScalarAdapters.adapterContext
        var onClassified: OfferTypeDetails.OnClassified? = null
        // Each check is independent and names a single type, so for a given typename at most one
        // of the three matches; for example, "Bidding" sets only onBidding.
        if (possibleTypes("Classified").evaluate(adapterContext.variables(), typename, adapterContext, null)) {
            // The typename loop has already consumed part of the object, so the rewind lets the
            // branch adapter start again from the first field.
            reader.rewind()
            onClassified = ClassifiedTypeAdapter.fromJson(reader, customScalarAdapters)
        }
        var onBidding: OfferTypeDetails.OnBidding? = null
        if (possibleTypes("Bidding").evaluate(adapterContext.variables(), typename, adapterContext, null)) {
            reader.rewind()
            onBidding = EndDatetimeAdapter.fromJson(reader, customScalarAdapters)
        }
        var onBuyNow: OfferTypeDetails.OnBuyNow? = null
        if (possibleTypes("BuyNow").evaluate(adapterContext.variables(), typename, adapterContext, null)) {
            reader.rewind()
            onBuyNow = QuantityAdapter.fromJson(reader, customScalarAdapters)
        }
        return OfferTypeDetails(typename, onClassified, onBidding, onBuyNow)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferTypeDetails) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onClassified?.let { obj ->
            ClassifiedTypeAdapter.toJson(writer, customScalarAdapters, obj)
        }
        value.onBidding?.let { obj ->
            EndDatetimeAdapter.toJson(writer, customScalarAdapters, obj)
        }
        value.onBuyNow?.let { obj ->
            QuantityAdapter.toJson(writer, customScalarAdapters, obj)
        }
    }
}
