/*
 * Converts OpenPickupPointsMapEvent to and from a JSON object with three keys. fromJson collects
 * each value into a local variable. It also uses mask0 to track whether initialPoint, the only
 * parameter with a default, was seen. It then builds the object either through the plain
 * constructor or through a cached reflective constructor that applies the Kotlin default. toJson
 * writes all three keys in declaration order.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.communication.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OpenPickupPointsMapEventJsonAdapter(moshi: Moshi) : JsonAdapter<OpenPickupPointsMapEvent>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("selectedDeliveryOptionId", "deliveryOptions", "initialPoint")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "selectedDeliveryOptionId")

  private val deliveryOptionsAdapter: JsonAdapter<List<DeliveryOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryOption::class.java),
          emptySet(), "deliveryOptions")

  private val initialPointAdapter: JsonAdapter<InitialPoint?> = moshi.adapter(InitialPoint::class.java,
      emptySet(), "initialPoint")

  /**
   * The constructor is looked up the first time it is needed and then reused. Volatile makes the
   * stored reference visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OpenPickupPointsMapEvent>? = null

  override fun fromJson(reader: JsonReader): OpenPickupPointsMapEvent {
    var selectedDeliveryOptionId: String? = null
    var deliveryOptions: List<DeliveryOption>? = null
    var initialPoint: InitialPoint? = null
    // Each set bit marks a parameter whose default value should apply. Starting at -1 means every
    // default applies until a value is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> selectedDeliveryOptionId = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("selectedDeliveryOptionId", "selectedDeliveryOptionId", reader)
        1 -> deliveryOptions = deliveryOptionsAdapter.fromJson(reader)
            ?: throw unexpectedNull("deliveryOptions", "deliveryOptions", reader)
        // An explicit null here is accepted and still clears the bit, so {"initialPoint":null}
        // takes the direct path with a null value.
        2 -> {
          initialPoint = initialPointAdapter.fromJson(reader)
          // initialPoint was read, so its default value must not be applied
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 2, the third parameter, is ever cleared, so equality means initialPoint was present
    // in the JSON. The required fields are still checked for null below.
    if (mask0 == 0xfffffffb.toInt()) {
      return OpenPickupPointsMapEvent(
          selectedDeliveryOptionId = selectedDeliveryOptionId
              ?: throw missingProperty("selectedDeliveryOptionId", "selectedDeliveryOptionId",
              reader),
          deliveryOptions = deliveryOptions ?: throw missingProperty("deliveryOptions",
              "deliveryOptions", reader),
          initialPoint = initialPoint
      )
    } else {
      // Missing initialPoint: use the synthetic constructor that applies its default value
      val localConstructor: Constructor<OpenPickupPointsMapEvent> = this.constructorRef
          ?: OpenPickupPointsMapEvent::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, InitialPoint::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: JSON without initialPoint leaves mask0 at -1. The constructor then receives -1,
      // uses the declared default null for initialPoint, and ignores the bits of parameters that
      // have no default. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          selectedDeliveryOptionId ?: throw missingProperty("selectedDeliveryOptionId",
              "selectedDeliveryOptionId", reader),
          deliveryOptions ?: throw missingProperty("deliveryOptions", "deliveryOptions", reader),
          initialPoint,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OpenPickupPointsMapEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedDeliveryOptionId")
    stringAdapter.toJson(writer, value_.selectedDeliveryOptionId)
    writer.name("deliveryOptions")
    deliveryOptionsAdapter.toJson(writer, value_.deliveryOptions)
    writer.name("initialPoint")
    initialPointAdapter.toJson(writer, value_.initialPoint)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OpenPickupPointsMapEvent").append(')')
    }
}
