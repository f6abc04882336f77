/*
 * Converts a buying intent price negotiation object, which has an untyped offerId and an integer
 * currentPriceCents, to and from BuyingIntentPriceNegotiation, reading by field position and
 * writing by name.
 */
package app.graphql.adapters2

import app.graphql2.BuyingIntentPriceNegotiationQuery.BuyingIntentPriceNegotiation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferPriceAdapter : Adapter<BuyingIntentPriceNegotiation> {
  val responseNames = listOf("offerId", "currentPriceCents")

  /**
   * Both fields are required. A response missing offerId or currentPriceCents leaves it null after
   * the loop, and the matching !! throws NullPointerException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyingIntentPriceNegotiation {
    var offerId: Any? = null
    var currentPriceCents: Int? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> offerId = AnyAdapter.fromJson(reader, customScalarAdapters)
        // IntAdapter reads the value as a Kotlin Int, and the result stores it without any
        // conversion.
        1 -> currentPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BuyingIntentPriceNegotiation(
      offerId = offerId!!,
      currentPriceCents = currentPriceCents!!
    )
  }

  /**
   * offerId is written first and currentPriceCents second, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyingIntentPriceNegotiation) {
    writer.name("offerId")
    AnyAdapter.toJson(writer, customScalarAdapters, value.offerId)
    writer.name("currentPriceCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.currentPriceCents)
  }
}
