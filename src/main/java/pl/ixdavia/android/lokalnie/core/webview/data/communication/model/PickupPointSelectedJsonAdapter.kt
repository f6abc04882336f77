/*
 * Reads and writes PickupPointSelected as a JSON object with two required string keys. One
 * stringAdapter serves both fields. fromJson fills two local variables in any key order and checks
 * them only after endObject. toJson writes pickupPointId, then deliveryOptionId.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PickupPointSelectedJsonAdapter(moshi: Moshi) : JsonAdapter<PickupPointSelected>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pickupPointId", "deliveryOptionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pickupPointId")

  override fun fromJson(reader: JsonReader): PickupPointSelected {
    var pickupPointId: String? = null
    var deliveryOptionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order given to options. -1 means an unknown key, whose name and
      // value are both skipped so the reader stays on the next key.
      when (reader.selectName(options)) {
        0 -> pickupPointId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pickupPointId",
            "pickupPointId", reader)
        1 -> deliveryOptionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("deliveryOptionId",
            "deliveryOptionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty. A key present with a null value already
    // threw unexpectedNull in the loop, so both fields are non-null here.
    return PickupPointSelected(
        pickupPointId = pickupPointId ?: throw missingProperty("pickupPointId", "pickupPointId",
            reader),
        deliveryOptionId = deliveryOptionId ?: throw missingProperty("deliveryOptionId",
            "deliveryOptionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PickupPointSelected?) {
    // Null is refused rather than written. Callers that want null output wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pickupPointId")
    stringAdapter.toJson(writer, value_.pickupPointId)
    writer.name("deliveryOptionId")
    stringAdapter.toJson(writer, value_.deliveryOptionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PickupPointSelected").append(')')
    }
}
