/*
 * Converts the unavailable branch of a submit response, an object holding one required message
 * string, to and from OnSubmitOfferFormUnavailable.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation.OnSubmitOfferFormUnavailable
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessageAdapter : Adapter<OnSubmitOfferFormUnavailable> {
  val responseNames = listOf("message")

  /**
   * Keys other than message are passed over by selectName. If message never arrives, it is still
   * null after the loop and the !! throws. StringAdapter also fails on a JSON null value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSubmitOfferFormUnavailable {
    var message: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnSubmitOfferFormUnavailable(
      message = message!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSubmitOfferFormUnavailable) {
    writer.name("message")
    // Exactly one key is written, and the caller frames the object.
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
