/*
 * Reads and writes a delivery-options summary whose concrete type is named by __typename and which
 * may match up to three fragments. fromJson first scans the object for __typename. Then, for each
 * fragment type, it tests that name and, on a match, rewinds so the fragment's adapter reads the
 * whole object again. toJson writes __typename and then appends the fields of every fragment model
 * that is set, all into the same open object.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.DeliveryOptionsSummary
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError10
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryNamedValue5
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder10
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object OfferFormSummaryAdapter4 : Adapter<DeliveryOptionsSummary> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryOptionsSummary {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Without __typename no fragment can be chosen, so reading stops with
                    // IllegalStateException rather than returning an empty summary.
                    if (typename == null) {
                        throw IllegalStateException("__typename was not found".toString())
                    } else {
                        // Each of these stays null unless its type test below succeeds. A typename
                        // matching none of the three yields a summary holding only the typename.
                        var onOfferFormSummaryNamedValue: OnOfferFormSummaryNamedValue5? = null
                        var onOfferFormSummaryError: OnOfferFormSummaryError10? = null
                        var onOfferFormSummaryPlaceholder: OnOfferFormSummaryPlaceholder10? = null

                        var matches = false
                        // evaluate is true when typename is among the given possible types. For
                        // example, "OfferFormSummaryNamedValue" passes only this first test,
                        // giving (typename, namedValue, null, null).
                        matches = possibleTypes("OfferFormSummaryNamedValue").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
                        if (matches) {
                            // The scan for __typename has already consumed the object, so each
                            // branch rewinds first. The reader must be able to go back, as a
                            // reader buffered by obj(true) can.
                            reader.rewind()
                            onOfferFormSummaryNamedValue = NameValueAdapter3.fromJson(reader, customScalarAdapters)
                        }

                        // The tests are separate ifs, not else-if. Every fragment that matches is
                        // read, each after its own rewind.
                        matches = possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
                        if (matches) {
                            reader.rewind()
                            onOfferFormSummaryError = ErrorAdapter4.readError(reader, customScalarAdapters)
                        }

                        matches = possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)
                        if (matches) {
                            reader.rewind()
                            onOfferFormSummaryPlaceholder = PlaceholderAdapter.fromJson(reader, customScalarAdapters)
                        }

                        return DeliveryOptionsSummary(typename, onOfferFormSummaryNamedValue, onOfferFormSummaryError, onOfferFormSummaryPlaceholder)
                    }
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryOptionsSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Fragments left null during reading are skipped, so only the parts that were filled are
        // written back.
        val onOfferFormSummaryNamedValue = value.onOfferFormSummaryNamedValue
        if (onOfferFormSummaryNamedValue != null) {
            NameValueAdapter3.toJson(writer, customScalarAdapters, onOfferFormSummaryNamedValue)
        }

        val onOfferFormSummaryError = value.onOfferFormSummaryError
        if (onOfferFormSummaryError != null) {
            ErrorAdapter4.writeError(writer, customScalarAdapters, onOfferFormSummaryError)
        }

        val onOfferFormSummaryPlaceholder = value.onOfferFormSummaryPlaceholder
        if (onOfferFormSummaryPlaceholder != null) {
            PlaceholderAdapter.toJson(writer, customScalarAdapters, onOfferFormSummaryPlaceholder)
        }
    }
}
