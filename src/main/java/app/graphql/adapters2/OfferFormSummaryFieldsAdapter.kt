/*
 * Reads and writes a price summary that, like the delivery summary, is shaped by its __typename
 * and may match up to three fragments. Reading scans for __typename, then tests it against each
 * fragment type and, on a match, rewinds so that adapter reads the full object again. Here the
 * error and placeholder parts go through readError and parsePlaceholder, and back out through
 * writeError and writePlaceholder. Writing puts __typename first and then every filled fragment
 * into one shared object.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError7
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryNamedValue2
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder7
import app.graphql2.OfferSummaryQuery.PriceSummary
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OfferFormSummaryFieldsAdapter : Adapter<PriceSummary> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceSummary {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // A summary with no __typename cannot be matched to any fragment, so reading
                    // fails with IllegalStateException.
                    if (typename == null) {
                        throw IllegalStateException("__typename was not found".toString())
                    } else {
                        // These stay null unless their type test passes, so an unknown typename
                        // gives PriceSummary(typename, null, null, null).
                        var onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue2? = null
                        var onOfferFormSummaryError: OnOfferFormSummaryError7? = null
                        var onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder7? = null

                        var matches = false
                        // evaluate checks typename against the named possible type. For example,
                        // "OfferFormSummaryError" fails this test and the placeholder test and
                        // passes only the error test, giving (typename, null, error, null).
                        matches = possibleTypes("OfferFormSummaryNamedValue").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
                        if (matches) {
                            // Rewinding returns the reader to the start of the object, which the
                            // __typename scan or an earlier fragment already read past. This needs
                            // a reader that supports going back.
                            reader.rewind()
                            onOfferFormSummaryNamedValue = KeyValueAdapter.fromJson(reader, customScalarAdapters)
                        }

                        // Each test runs regardless of the ones before it, so more than one
                        // fragment can be filled from the same object.
                        matches = possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
                        if (matches) {
                            reader.rewind()
                            onOfferFormSummaryError = ErrorFieldAdapter.readError(reader, customScalarAdapters)
                        }

                        matches = possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
                        if (matches) {
                            reader.rewind()
                            onOfferFormSummaryPlaceholder = PlaceholderAdapter10.parsePlaceholder(reader, customScalarAdapters)
                        }

                        return PriceSummary(typename, onOfferFormSummaryNamedValue, onOfferFormSummaryError, onOfferFormSummaryPlaceholder)
                    }
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriceSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Only fragments that were filled are written, so a summary read from JSON is written back
        // with the same parts.
        val onOfferFormSummaryNamedValue = value.onOfferFormSummaryNamedValue
        if (onOfferFormSummaryNamedValue != null) {
            KeyValueAdapter.toJson(writer, customScalarAdapters, onOfferFormSummaryNamedValue)
        }

        val onOfferFormSummaryError = value.onOfferFormSummaryError
        if (onOfferFormSummaryError != null) {
            ErrorFieldAdapter.writeError(writer, customScalarAdapters, onOfferFormSummaryError)
        }

        val onOfferFormSummaryPlaceholder = value.onOfferFormSummaryPlaceholder
        if (onOfferFormSummaryPlaceholder != null) {
            PlaceholderAdapter10.writePlaceholder(writer, customScalarAdapters, onOfferFormSummaryPlaceholder)
        }
    }
}
