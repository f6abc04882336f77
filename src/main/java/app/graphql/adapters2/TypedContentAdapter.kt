/*
 * Reads CartDeliveryAgreementQuery.PreferredDeliveryOption in three steps: scan its object for
 * __typename, rewind, and let OfferFormAdapter read the whole object into deliveryOption. toJson
 * mirrors this by writing __typename and then the fields that OfferFormAdapter produces, into the
 * same object.
 */
package app.graphql.adapters2

import app.graphql.adapters3.OfferFormAdapter
import app.graphql2.CartDeliveryAgreementQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedContentAdapter : Adapter<CartDeliveryAgreementQuery.PreferredDeliveryOption> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): CartDeliveryAgreementQuery.PreferredDeliveryOption {
    var typeName: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          typeName = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        else -> {
          break@loop
        }
      }
    }

    // Returns the reader to the first field of the object. The __typename scan has already
    // consumed part of it, and OfferFormAdapter needs to start from the beginning.
    reader.rewind()

    // deliveryOption is read before typeName!! is checked. A missing __typename therefore throws
    // only after OfferFormAdapter has run.
    return CartDeliveryAgreementQuery.PreferredDeliveryOption(
      deliveryOption = OfferFormAdapter.fromJson(reader, customScalarAdapters),
      __typename = typeName!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CartDeliveryAgreementQuery.PreferredDeliveryOption,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    OfferFormAdapter.toJson(writer, customScalarAdapters, value.deliveryOption)
  }
}
