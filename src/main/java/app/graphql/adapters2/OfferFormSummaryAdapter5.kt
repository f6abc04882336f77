/*
 * Converts an OfferSummaryQuery.DescriptionSummary to and from JSON. It is a polymorphic summary
 * whose __typename selects among description, error and placeholder inline fragments. Parsing
 * scans for __typename, checks it against each fragment's type condition, and for each match
 * rewinds the reader so that fragment's adapter reads the object again from its start. Writing
 * puts __typename and each fragment that is not null into the one object that the caller has
 * opened.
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

object OfferFormSummaryAdapter5 : Adapter<OfferSummaryQuery.DescriptionSummary> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.DescriptionSummary) {

        // The braces belong to the caller, so the fragment writers below add fields to this same
        // object.
        with(writer) {
            name("__typename")
            StringAdapter.toJson(this, customScalarAdapters, value.__typename)
        }
        // The description fragment goes through DescriptionAdapter's writeDescription function
        // rather than a toJson override.
        value.onOfferFormSummaryDescription?.let {
            DescriptionAdapter.writeDescription(writer, customScalarAdapters, it)
        }
        value.onOfferFormSummaryError?.let {
            ErrorAdapter6.toJson(writer, customScalarAdapters, it)
        }
        value.onOfferFormSummaryPlaceholder?.let {
            PlaceholderAdapter6.toJson(writer, customScalarAdapters, it)
        }

    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.DescriptionSummary {
        var __typename: String? = null
        // This loop collects only __typename, which must be known before any fragment can be
        // chosen.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException with this message instead of producing
        // an untyped summary.
        checkNotNull(__typename) { "__typename was not found" }
        // The fragment is set only when __typename is "OfferFormSummaryDescription". For example,
        // "OfferFormSummaryPlaceholder" leaves this null and fills only the placeholder fragment.
        var onOfferFormSummaryDescription = __typename.takeIf { possibleTypes("OfferFormSummaryDescription").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            // The reader has advanced past __typename, so it returns to the start of the object
            // before the fragment reads it.
            reader.rewind()
            DescriptionAdapter.readDescription(reader, customScalarAdapters)
        }
        // The error fragment repeats the rewind so that ErrorAdapter6 also starts at the beginning
        // of the object.
        var onOfferFormSummaryError = __typename.takeIf { possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            reader.rewind()
            ErrorAdapter6.fromJson(reader, customScalarAdapters)
        }
        // An unrecognised __typename makes all three tests false, which leaves each fragment null.
        var onOfferFormSummaryPlaceholder = __typename.takeIf { possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), it, customScalarAdapters.adapterContext, null) }?.let {
            reader.rewind()
            PlaceholderAdapter6.fromJson(reader, customScalarAdapters)
        }
        // checkNotNull has smart-cast __typename to a non-null String, so it is passed without !!.
        return OfferSummaryQuery.DescriptionSummary(__typename = __typename, onOfferFormSummaryDescription = onOfferFormSummaryDescription,
        onOfferFormSummaryError = onOfferFormSummaryError, onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder)
    }
}
