/*
 * Reads and writes a polymorphic summary whose shape depends on its __typename. fromJson first
 * scans only for __typename. It then tests that name against OfferFormSummaryName,
 * OfferFormSummaryError and OfferFormSummaryPlaceholder, and on a match rewinds so the matching
 * adapter reads the same object again. toJson writes __typename, then lets each non-null branch
 * add its fields to the same object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.OfferSummaryQuery.NameSummary
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder1

object OfferFormSummaryAdapter6 : Adapter<NameSummary> {
    val typenameKeys =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameSummary {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename no branch can be chosen, so a missing key fails here with an
        // IllegalStateException.
        check(__typename != null) {
            "__typename was not found"
        }

        // A branch yields an object only when its type test is true, and null otherwise. For
        // example, __typename "OfferFormSummaryError" fills only error and leaves name and
        // placeholder null, while an unlisted typename leaves all three null.
        val `name` = possibleTypes("OfferFormSummaryName").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null).takeIf { it }?.let {
            // Rewinding returns to the start of the object, so the branch adapter sees every
            // field, including those the __typename scan passed over.
            reader.rewind()
            NameOnlyAdapter.fromJson(reader, customScalarAdapters)
        }

        val error = possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null).takeIf { it }?.let {
            reader.rewind()
            ErrorResultAdapter9.fromJson(reader, customScalarAdapters)
        }

        var placeholder: OnOfferFormSummaryPlaceholder1? = null
        if (possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            placeholder = PlaceholderAdapter5.fromJson(reader, customScalarAdapters)
        }

        return NameSummary(
            __typename = __typename,
            onOfferFormSummaryName = name,
            onOfferFormSummaryError = error,
            onOfferFormSummaryPlaceholder = placeholder
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NameSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onOfferFormSummaryName?.let { NameOnlyAdapter.toJson(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryError?.let { ErrorResultAdapter9.toJson(writer, customScalarAdapters, it) }
        value.onOfferFormSummaryPlaceholder?.let { PlaceholderAdapter5.toJson(writer, customScalarAdapters, it) }
    }
}
