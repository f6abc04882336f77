package app.graphql.adapters3

import app.graphql.adapters.PaymentResolutionAdapter
import com.apollographql.apollo3.api.json.JsonReader
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentResolution

object PaymentDataAdapter : X3.b_2<PaymentData> {
  val fieldNames = da.o_2.x(
    "paymentResolution",
    "latestPaymentId"
  )

  /**
   * Keys may come in any order. Each index matches that name's position in fieldNames.
   */
  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): PaymentData {
    var paymentResolution: PaymentResolution? = null
    var latestPaymentId: Any? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> paymentResolution =
            X3.d_2.b(PaymentResolutionAdapter).b(reader, customScalarAdapters)
        1 -> latestPaymentId = X3.d_2.m.b(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field here is forced non-null, so a missing key gives a null value instead of an
    // exception.
    return PaymentData(
      paymentResolution = paymentResolution,
      latestPaymentId = latestPaymentId
    )
  }

  /**
   * Always writes both keys, null or not, in fieldNames order.
   */
  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: PaymentData) {
    writer.u1("paymentResolution")
    X3.d_2.b(PaymentResolutionAdapter).a(writer, customScalarAdapters,
        value.paymentResolution)
    writer.u1("latestPaymentId")
    X3.d_2.m.a(writer, customScalarAdapters, value.latestPaymentId)
  }
}
