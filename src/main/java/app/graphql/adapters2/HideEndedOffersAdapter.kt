/*
 * Reads and writes the result of the hideEndedOffers mutation. Its single enum field is carried as
 * a raw string and converted with HideEndedOffersResult.safeValueOf.
 */
package app.graphql.adapters2

import app.graphql2.DeleteOfferMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.HideEndedOffersResult

internal object HideEndedOffersAdapter : Adapter<DeleteOfferMutation.DeleteOfferData> {
  val RESPONSE_NAMES = listOf("hideEndedOffers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteOfferMutation.DeleteOfferData {
    var hideEndedOffers: HideEndedOffersResult? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // The !! throws when the value is JSON null, so a null result fails here before the enum
          // conversion.
          val __rawValue0 = reader.nextString()!!
          // Unknown raw values map to UNKNOWN__
          hideEndedOffers =
              HideEndedOffersResult.safeValueOf(__rawValue0)
        }
        else -> break@loop
      }
    }

    // A response without the field leaves hideEndedOffers null, and decoding fails at this !!.
    return DeleteOfferMutation.DeleteOfferData(
        hideEndedOffers = hideEndedOffers!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteOfferMutation.DeleteOfferData
  ) {
    writer.name("hideEndedOffers")
    // The enum goes back out as its rawValue string, the same form in which it was read.
    writer.value(value.hideEndedOffers.rawValue)
  }
}
