/*
 * Converts the OnOfferFormSummaryError2 variant of OfferSummaryQuery, which holds one required
 * error string. fromJson collects the field by its index in RESPONSE_NAMES and builds the value
 * once selectName returns anything but 0; toJson writes the same name back.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorAdapter6 : Adapter<OfferSummaryQuery.OnOfferFormSummaryError2> {
  val RESPONSE_NAMES = listOf("error")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): OfferSummaryQuery.OnOfferFormSummaryError2 {
    var _error: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _error = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The error text is required: a missing key or a JSON null makes !! throw
    // NullPointerException.
    return OfferSummaryQuery.OnOfferFormSummaryError2(
      error = _error!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferSummaryQuery.OnOfferFormSummaryError2,
  ) {
    writer.name("error")
    StringAdapter.toJson(writer, customScalarAdapters, value.error)
  }
}
