/*
 * Converts SmartSubscriptionQuery.UserSmartStatus, whose one field is an optional subscription
 * object read and written by SmartStatusAdapter. A missing key and a JSON null both leave
 * subscription null.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.SmartSubscriptionQuery

object SubscriptionRootAdapter : Adapter<SmartSubscriptionQuery.UserSmartStatus> {
  val RESPONSE_NAMES: List<String> = listOf(
    "subscription"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SmartSubscriptionQuery.UserSmartStatus {
    var _subscription: SmartSubscriptionQuery.Subscription? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() handles the braces of the nested object, and nullable() maps a JSON null to null
        // before SmartStatusAdapter is reached.
        0 -> _subscription = SmartStatusAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return SmartSubscriptionQuery.UserSmartStatus(
      subscription = _subscription
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SmartSubscriptionQuery.UserSmartStatus,
  ) {
    // The key is always written, as a JSON null when subscription is null.
    writer.name("subscription")
    SmartStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscription)
  }
}
