/*
 * Converts the data of BuyingIntentPriceNegotiationQuery between JSON and its Data class, which
 * holds one optional buyingIntentPriceNegotiation object. OfferPriceAdapter handles that inner
 * object, wrapped in obj() for its braces and in nullable() so that a JSON null becomes a Kotlin
 * null.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.BuyingIntentPriceNegotiationQuery

object BuyingIntentPriceNegotiationAdapter : Adapter<BuyingIntentPriceNegotiationQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf(
    "buyingIntentPriceNegotiation"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BuyingIntentPriceNegotiationQuery.Data {
    var _buyingIntentPriceNegotiation: BuyingIntentPriceNegotiationQuery.BuyingIntentPriceNegotiation?
        = null
    while(true) {
      // selectName returns the position of the next key in RESPONSE_NAMES, and any other result
      // ends the loop. The branch numbers must therefore stay in step with the order of that list.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _buyingIntentPriceNegotiation =
            OfferPriceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appeared, the value is still null, and Data accepts that.
    return BuyingIntentPriceNegotiationQuery.Data(
      buyingIntentPriceNegotiation = _buyingIntentPriceNegotiation
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BuyingIntentPriceNegotiationQuery.Data,
  ) {
    writer.name("buyingIntentPriceNegotiation")
    OfferPriceAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.buyingIntentPriceNegotiation)
  }
}
