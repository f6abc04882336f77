/*
 * Converts an order payment status between a JSON object holding kind and message and
 * Order.PaymentStatus. kind is mapped through PaymentStatusKind rather than through a scalar
 * adapter.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.PaymentStatusKind

object PaymentStatusMessageAdapter : Adapter<Order.`PaymentStatus`> {
  override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
  ): Order.`PaymentStatus` {
    var kind: PaymentStatusKind? = null
    var message: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // kind is read as a raw string and handed to PaymentStatusKind.safeValueOf. Both fields
        // are required, so a missing kind or message throws at construction.
        0 -> kind = PaymentStatusKind.safeValueOf(reader.nextString()!!)
        1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Order.`PaymentStatus`(
      kind = kind!!,
      message = message!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Order.`PaymentStatus`,
  ) {
    writer.name("kind")
    // Writes kind as its rawValue string, the counterpart of the nextString read in fromJson.
    writer.value(value.kind.rawValue)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }

  val RESPONSE_NAMES: List<String> = listOf("kind", "message")
}
