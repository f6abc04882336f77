/*
 * Builds PurchaseByTransactionId from one response object in two passes. It first picks out
 * __typename, then rewinds so PaymentDataAdapter can read the same object for its own fields.
 * Writing follows the same split: it emits __typename, then lets PaymentDataAdapter write its
 * entries into the same object.
 */
package app.graphql.adapters2

import app.graphql2.PaymentStatusQuery
import app.graphql.adapters3.PaymentDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter4 : Adapter<PaymentStatusQuery.PurchaseByTransactionId> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PaymentStatusQuery.PurchaseByTransactionId {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()

    // The rewind above needs a reader that can replay the object, such as the buffered reader that
    // obj(true) supplies, so this adapter depends on being wrapped that way.
    val paymentData = PaymentDataAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required; if it was absent or null, !! throws even though paymentData has
    // already been read.
    return PaymentStatusQuery.PurchaseByTransactionId(
      __typename = _typename!!,
      paymentData = paymentData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentStatusQuery.PurchaseByTransactionId,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so PaymentDataAdapter's fields sit in the same object
    // as __typename rather than being nested under a key.
    PaymentDataAdapter.toJson(writer, customScalarAdapters, value.paymentData)
  }
}
