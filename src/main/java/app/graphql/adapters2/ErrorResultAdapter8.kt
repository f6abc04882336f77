/*
 * Reads and writes the single required error string of a summary error result. fromJson stops at
 * the first name outside the list, and toJson writes only the error pair into an object the caller
 * has opened.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery.OnOfferFormSummaryError11
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorResultAdapter8 : Adapter<OnOfferFormSummaryError11> {
  val RESPONSE_NAMES = listOf("error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnOfferFormSummaryError11 {
    var error: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> error = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without error throws a NullPointerException here.
    return OnOfferFormSummaryError11(
      error = error!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnOfferFormSummaryError11) {
    writer.name("error")
    StringAdapter.toJson(writer, customScalarAdapters, value.error)
  }
}
