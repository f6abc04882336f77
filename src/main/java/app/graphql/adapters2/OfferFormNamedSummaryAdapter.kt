/*
 * Converts an OfferSummaryQuery.LocationSummary, a polymorphic summary, to and from JSON. Its
 * __typename decides which of three inline fragments are present: named value, error or
 * placeholder. Parsing reads __typename first, then tests it against each fragment's type
 * condition. For each match, the reader rewinds and the matching fragment adapter re-reads the
 * whole object. Writing emits __typename followed by each fragment that is not null, all in the
 * object that the caller has opened.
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

object OfferFormNamedSummaryAdapter : Adapter<OfferSummaryQuery.LocationSummary> {
    val RESPONSE_NAMES = listOf("__typename")

    /**
     * No object braces are written here, so the fragment adapters add their fields beside
     * __typename in one shared object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.LocationSummary) {

        with(writer) {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        }
        // Each fragment that is not null writes its fields in turn. If more than one is set, all
        // of their fields are written in this order.
        value.onOfferFormSummaryNamedValue?.let {
            NameValuePairAdapter.writeNameValuePair(writer, customScalarAdapters, it)
        }
        value.onOfferFormSummaryError?.let {
            ErrorWrapperAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onOfferFormSummaryPlaceholder?.let {
            PlaceholderAdapter12.toJson(writer, customScalarAdapters, it)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.LocationSummary {
        var __typename: String? = null
        // This scan exists only to find __typename, because the fragment choices below depend on
        // it.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException with this message, because no fragment
        // can be chosen without it.
        checkNotNull(__typename) { "__typename was not found" }
        // The possibleTypes test holds when __typename equals "OfferFormSummaryNamedValue". For
        // example, "OfferFormSummaryError" gives null here and sets only the error fragment below.
        var onOfferFormSummaryNamedValue = __typename.takeIf { possibleTypes("OfferFormSummaryNamedValue").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            // Rewinding is needed before each fragment read, because the scan or the previous
            // fragment has already advanced the reader through the object.
            reader.rewind()
            NameValuePairAdapter.readNameValuePair(reader, customScalarAdapters)
        }
        // The same rewind-and-read pattern is applied to the error type.
        var onOfferFormSummaryError = __typename.takeIf { possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            reader.rewind()
            ErrorWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        // A __typename that matches none of the three conditions leaves all three fragments null,
        // and the summary still builds with only __typename.
        var onOfferFormSummaryPlaceholder = __typename.takeIf { possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            reader.rewind()
            PlaceholderAdapter12.fromJson(reader, customScalarAdapters)
        }
        // Passing __typename without !! is allowed because checkNotNull above has smart-cast it to
        // a non-null String.
        return OfferSummaryQuery.LocationSummary(__typename = __typename, onOfferFormSummaryNamedValue = onOfferFormSummaryNamedValue,
        onOfferFormSummaryError = onOfferFormSummaryError, onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder)
    }
}
