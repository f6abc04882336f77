/*
 * Decodes and encodes OfferSummaryQuery.OfferTypeSummary, a value that can be one of three
 * concrete types, each exposed as its own nullable inline-fragment property. fromJson first reads
 * __typename, then tests it against each of the three candidate type names. On a match it rewinds
 * the reader and hands the whole object to that fragment's adapter, imported under an On… alias.
 * toJson writes __typename first, then the fields of every fragment that is present, all into the
 * same JSON object.
 */
package app.graphql.adapters2

import app.graphql.adapters2.NameValueAdapter as OnOfferFormSummaryNamedValueAdapter
import app.graphql.adapters2.ErrorAdapter as OnOfferFormSummaryErrorAdapter
import app.graphql.adapters2.PlaceholderAdapter9 as OnOfferFormSummaryPlaceholderAdapter

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

public object OfferFormSummaryAdapter8 : Adapter<OfferSummaryQuery.OfferTypeSummary> {
  public val responseNames: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OfferSummaryQuery.OfferTypeSummary {
    var __typename: String?  = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename= StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // check throws IllegalStateException with this message when the key is missing, before any
    // fragment is tried.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each matching inline fragment is read again from the start of the same object
    val receiver0 = if (!possibleTypes("OfferFormSummaryNamedValue").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) null else OnOfferFormSummaryNamedValueAdapter
    // receiver0 is non-null only when possibleTypes matches __typename against
    // "OfferFormSummaryNamedValue". The rewind then puts the reader back at the start of the
    // object, so the alias adapter sees every field.
    val onOfferFormSummaryNamedValue = if (receiver0 != null) {
      reader.rewind()
      receiver0.fromJson(reader, customScalarAdapters)
    }
    else  {
      null
    }

    // Each branch rewinds on its own, so the order of the three tests does not change what each
    // adapter reads. With __typename "OfferFormSummaryError", only this branch runs and the other
    // two properties stay null.
    val receiver1 = if (!possibleTypes("OfferFormSummaryError").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) null else OnOfferFormSummaryErrorAdapter
    val onOfferFormSummaryError = if (receiver1 != null) {
      reader.rewind()
      receiver1.fromJson(reader, customScalarAdapters)
    }
    else  {
      null
    }

    // A __typename matching none of the three names, such as "Other", still decodes: the result
    // holds only __typename, with all three fragments null.
    val receiver2 = if (!possibleTypes("OfferFormSummaryPlaceholder").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) null else OnOfferFormSummaryPlaceholderAdapter
    val onOfferFormSummaryPlaceholder = if (receiver2 != null) {
      reader.rewind()
      receiver2.fromJson(reader, customScalarAdapters)
    }
    else  {
      null
    }

    return OfferSummaryQuery.OfferTypeSummary(
      __typename = __typename,
      onOfferFormSummaryNamedValue = onOfferFormSummaryNamedValue,
      onOfferFormSummaryError = onOfferFormSummaryError,
      onOfferFormSummaryPlaceholder = onOfferFormSummaryPlaceholder
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferSummaryQuery.OfferTypeSummary
  ) {
    // A value whose fragments are all null writes just __typename; each fragment that is present
    // adds its fields after it into the same object.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // check for fragment [OnOfferFormSummaryNamedValue]
    value.onOfferFormSummaryNamedValue?.let { OnOfferFormSummaryNamedValueAdapter.toJson(writer,
        customScalarAdapters, it) }
    // check for fragment [OnOfferFormSummaryError]
    value.onOfferFormSummaryError?.let { OnOfferFormSummaryErrorAdapter.toJson(writer,
        customScalarAdapters, it) }
    // check for fragment [OnOfferFormSummaryPlaceholder]
    value.onOfferFormSummaryPlaceholder?.let { OnOfferFormSummaryPlaceholderAdapter.toJson(writer,
        customScalarAdapters, it) }
  }
}
