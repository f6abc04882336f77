/*
 * Reads and writes the one required placeholder string of the OfferSummaryQuery
 * OnOfferFormSummaryPlaceholder2 model.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PlaceholderAdapter6 : Adapter<OfferSummaryQuery.OnOfferFormSummaryPlaceholder2> {
  /**
   * With one entry in the list, fromJson handles only index 0, and the -1 returned at the end of
   * the object ends its loop.
   */
  val RESPONSE_NAMES = listOf(
      "placeholder"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.OnOfferFormSummaryPlaceholder2 {
    var _placeholder: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _placeholder = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without placeholder reaches this point with null and fails at the !!, so the field
    // is mandatory even though the local is nullable.
    return OfferSummaryQuery.OnOfferFormSummaryPlaceholder2(
        placeholder = _placeholder!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.OnOfferFormSummaryPlaceholder2) {
    writer.name("placeholder")
    StringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
  }
}
