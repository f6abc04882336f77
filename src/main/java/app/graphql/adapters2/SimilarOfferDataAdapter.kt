/*
 * Maps the data of the similar offer data query to and from JSON. Its one required field,
 * offerFormSimilarOfferData, goes to SimilarOfferDataAdapter2, which receives it as a buffered
 * object because of obj(true).
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql2.OfferFormSimilarOfferDataQuery.Data
import app.graphql2.OfferFormSimilarOfferDataQuery.OfferFormSimilarOfferData

object SimilarOfferDataAdapter : Adapter<Data> {
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("offerFormSimilarOfferData")

    SimilarOfferDataAdapter2.obj(true).toJson(writer, customScalarAdapters, value.offerFormSimilarOfferData)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _offerFormSimilarOfferData: OfferFormSimilarOfferData? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _offerFormSimilarOfferData = SimilarOfferDataAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the response has no offerFormSimilarOfferData key, the variable stays null and !! throws,
    // so Data is never built with that field missing.
    return Data(
      offerFormSimilarOfferData = _offerFormSimilarOfferData!!
    )
  }

  val RESPONSE_NAMES = listOf("offerFormSimilarOfferData")
}
