/*
 * Decodes and encodes a polymorphic publication-package summary whose __typename decides which
 * fields follow. fromJson reads __typename first, then tests it against
 * OfferFormSummaryPublicationPackage, OfferFormSummaryError and OfferFormSummaryPlaceholder. For
 * each match it rewinds and hands the whole object to that branch's adapter, so one JSON object
 * can be read more than once. toJson writes __typename, then the fields of each non-null branch,
 * into an object the caller has opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryPlaceholder13
import app.graphql2.OfferSummaryQuery.PublicationPackageSummary

object PublicationPackageSummaryAdapter : Adapter<PublicationPackageSummary> {
    val typenameKeys =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationPackageSummary {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(typenameKeys)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A response without __typename stops here with an IllegalStateException, since every
        // branch test below needs the name.
        check(__typename != null) {
            "__typename was not found"
        }

        // Type names are compared exactly. "OfferFormSummaryPublicationPackage" sets only
        // publicationPackage, "OfferFormSummaryError" sets only error, and any other unlisted name
        // leaves all three null.
        val publicationPackage = possibleTypes("OfferFormSummaryPublicationPackage").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null).takeIf { it }?.let {
            reader.rewind()
            PublicationPackageAdapter.fromJson(reader, customScalarAdapters)
        }

        val error = possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null).takeIf { it }?.let {
            reader.rewind()
            ErrorResponseAdapter5.fromJson(reader, customScalarAdapters)
        }

        var placeholder: OnOfferFormSummaryPlaceholder13? = null
        if (possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // The rewind is needed because the __typename scan has already moved the reader
            // forward within the object.
            reader.rewind()
            placeholder = PlaceholderAdapter4.readPlaceholder(reader, customScalarAdapters)
        }

        return PublicationPackageSummary(
            __typename = __typename,
            onOfferFormSummaryPublicationPackage = publicationPackage,
            onOfferFormSummaryError = error,
            onOfferFormSummaryPlaceholder = placeholder
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationPackageSummary) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        value.onOfferFormSummaryPublicationPackage?.let {
            PublicationPackageAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onOfferFormSummaryError?.let {
            ErrorResponseAdapter5.toJson(writer, customScalarAdapters, it)
        }
        // Unlike the other two branches, the placeholder branch goes through readPlaceholder and
        // writePlaceholder rather than fromJson and toJson.
        value.onOfferFormSummaryPlaceholder?.let {
            PlaceholderAdapter4.writePlaceholder(writer, customScalarAdapters, it)
        }
    }
}
