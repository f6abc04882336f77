/*
 * Converts a contact-info summary whose content depends on __typename, with three fragment types:
 * named value, error and placeholder. Reading looks only for __typename and throws
 * IllegalStateException if it is absent. It then tests the type name against each type in turn;
 * every match rewinds the reader and reads the whole object again with that fragment's adapter.
 * Writing emits __typename followed by the inline fields of each non-null fragment.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.ContactInfoSummary
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError11
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryNamedValue6
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder11
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object NamedValueSummaryAdapter : Adapter<ContactInfoSummary> {
    /**
     * Only __typename is selected in the first pass; the fragment fields are left for the fragment
     * adapters after the rewind.
     */
    private val typenameKeys = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContactInfoSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onOfferFormSummaryNamedValue?.let { NameValuePairAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryError?.let { ErrorResultAdapter8.toJson(writer, customScalarAdapters, it) }
        // Fields are written in the order named value, error, placeholder; with no fragment set,
        // the object holds only __typename.
        value.onOfferFormSummaryPlaceholder?.let { PlaceholderAdapter2.toJson(writer, customScalarAdapters, it) }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactInfoSummary {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        checkNotNull(__typename) { "__typename was not found" }
        var onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue6? = null
        var onOfferFormSummaryError: OnOfferFormSummaryError11? = null
        var onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder11? = null
        // The object is read again from its start for each fragment whose type matches
        if (possibleTypes("OfferFormSummaryNamedValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // Each test is independent: the three checks run in sequence, and an earlier match
            // does not skip a later one.
            reader.rewind()
            onOfferFormSummaryNamedValue = NameValuePairAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryError = ErrorResultAdapter8.fromJson(reader, customScalarAdapters)
        }
        // For __typename OfferFormSummaryPlaceholder the first two tests fail, so only the
        // placeholder fragment is set and the other two stay null in the result.
        if (possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            onOfferFormSummaryPlaceholder = PlaceholderAdapter2.fromJson(reader, customScalarAdapters)
        }
        return ContactInfoSummary(
                __typename = __typename,
                onOfferFormSummaryNamedValue = onOfferFormSummaryNamedValue,
                onOfferFormSummaryError = onOfferFormSummaryError,
                onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder
        )
    }
}
