/*
 * Converts PaymentData to and from JSON and accepts null or missing values for both fields. The
 * resolution goes through PaymentResolutionAdapter from the adapters package, wrapped by
 * nullable(). The id goes through NullableAnyAdapter. No field is required, so an absent name
 * simply leaves its value null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.adapters.PaymentResolutionAdapter
import com.apollographql.apollo3.api.json.JsonReader
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution

object PaymentDataAdapter : Adapter<PaymentData> {
  val fieldNames = listOf(
    "paymentResolution",
    "latestPaymentId"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentData {
    var paymentResolution: PaymentResolution? = null
    var latestPaymentId: Any? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        // nullable() returns null for a JSON null and passes any other value on to
        // PaymentResolutionAdapter.
        0 -> paymentResolution =
            PaymentResolutionAdapter.nullable().fromJson(reader, customScalarAdapters)
        // The id is kept untyped: whatever JSON value appears there, whether scalar, list, map or
        // null, is stored as read.
        1 -> latestPaymentId = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PaymentData(
      paymentResolution = paymentResolution,
      latestPaymentId = latestPaymentId
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentData) {
    writer.name("paymentResolution")
    PaymentResolutionAdapter.nullable().toJson(writer, customScalarAdapters,
        value.paymentResolution)
    writer.name("latestPaymentId")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.latestPaymentId)
  }
}
