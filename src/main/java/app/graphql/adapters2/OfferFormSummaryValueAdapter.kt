/*
 * Converts an OfferSummaryQuery.PromotionSummary to and from JSON. It is a polymorphic summary
 * whose __typename selects among named-value, error and placeholder inline fragments. Parsing
 * reads __typename first and then, for each fragment whose type condition holds, rewinds and lets
 * that fragment's adapter read the whole object again. Writing puts __typename and then each
 * fragment that is not null into the object that the caller has already opened.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OfferFormSummaryValueAdapter : Adapter<OfferSummaryQuery.PromotionSummary> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.PromotionSummary) {

        // No braces are written here, so __typename and the fragment fields share the caller's
        // object.
        with(writer) {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        }
        // The named-value and placeholder fragments use named write functions on their adapters,
        // while the error fragment uses toJson.
        value.onOfferFormSummaryNamedValue?.let {
            NameValuePairAdapter3.writeNameValuePair(writer, customScalarAdapters, it)
        }
        value.onOfferFormSummaryError?.let {
            ErrorAdapter5.toJson(writer, customScalarAdapters, it)
        }
        value.onOfferFormSummaryPlaceholder?.let {
            PlaceholderAdapter3.writePlaceholder(writer, customScalarAdapters, it)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.PromotionSummary {
        var __typename: String? = null
        // The scan gathers only __typename and stops at the first result that matches no entry in
        // RESPONSE_NAMES.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without __typename, an IllegalStateException with this message is thrown, because the
        // fragment choice needs the type name.
        checkNotNull(__typename) { "__typename was not found" }
        // This holds only for __typename "OfferFormSummaryNamedValue". For example,
        // "OfferFormSummaryError" skips this block and sets only the error fragment.
        var onOfferFormSummaryNamedValue = __typename.takeIf { possibleTypes("OfferFormSummaryNamedValue").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            // The rewind undoes the reader's progress so that NameValuePairAdapter3 reads the
            // object from its first field.
            reader.rewind()
            NameValuePairAdapter3.fromJson(reader, customScalarAdapters)
        }
        // The error fragment needs its own rewind, because the branch above may already have read
        // the object.
        var onOfferFormSummaryError = __typename.takeIf { possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            reader.rewind()
            ErrorAdapter5.fromJson(reader, customScalarAdapters)
        }
        // If no type condition matches, all three fragments stay null and only __typename is kept.
        var onOfferFormSummaryPlaceholder = __typename.takeIf { possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            reader.rewind()
            PlaceholderAdapter3.readPlaceholder(reader, customScalarAdapters)
        }
        // __typename is non-null here through the smart cast from checkNotNull, so no !! is
        // needed.
        return OfferSummaryQuery.PromotionSummary(__typename = __typename, onOfferFormSummaryNamedValue = onOfferFormSummaryNamedValue,
        onOfferFormSummaryError = onOfferFormSummaryError, onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder)
    }
}
