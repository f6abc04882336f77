/*
 * Converts a Subscription, whose single status field is the SmartStatus enum, to and from JSON by
 * matching the string raw values of the constants.
 */
package app.graphql.adapters2

import app.graphql2.SmartSubscriptionQuery.Subscription
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.SmartStatus

object SmartStatusAdapter : Adapter<Subscription> {
  val responseNames = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subscription {
    var status: SmartStatus? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> {
          // The !! means a null string from the reader throws instead of reaching the UNKNOWN__
          // fallback.
          val rawValue = reader.nextString()!!
          // Raw values without a matching constant fall back to UNKNOWN__
          status = SmartStatus.values().firstOrNull { it.rawValue == rawValue } ?: SmartStatus.UNKNOWN__
        }
        else -> break
      }
    }
    // An object with no status key leaves status null, so this !! throws NullPointerException.
    return Subscription(
      status = status!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Subscription) {
    writer.name("status")
    // The enum's rawValue is written. A status that fell back to UNKNOWN__ is therefore written
    // with UNKNOWN__'s own raw value, and the originally received string is not kept.
    writer.value(value.status.rawValue)
  }
}
