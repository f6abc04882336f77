/*
 * Reads and writes the single successMessage string of the success branch of EndOfferMutation.
 * fromJson loops until selectName yields anything but 0, and toJson writes only that one
 * name/value pair.
 */
package app.graphql.adapters2

import app.graphql2.EndOfferMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SuccessResultAdapter : Adapter<EndOfferMutation.OnEndOfferSuccess> {
  val RESPONSE_NAMES = listOf("successMessage")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EndOfferMutation.OnEndOfferSuccess {
    var successMessage: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> successMessage = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A repeated successMessage keeps the last value read. An absent one throws at !!.
    return EndOfferMutation.OnEndOfferSuccess(
      successMessage = successMessage!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EndOfferMutation.OnEndOfferSuccess) {
    writer.name("successMessage")
    StringAdapter.toJson(writer, customScalarAdapters, value.successMessage)
  }
}
