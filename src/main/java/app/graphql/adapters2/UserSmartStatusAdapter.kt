/*
 * Reads and writes the top-level data object of the smart subscription query. Its single
 * userSmartStatus field is delegated to SubscriptionRootAdapter, wrapped for object framing and
 * for null.
 */
package app.graphql.adapters2

import app.graphql2.SmartSubscriptionQuery.Data
import app.graphql2.SmartSubscriptionQuery.UserSmartStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserSmartStatusAdapter : Adapter<Data> {
  val responseNames = listOf("userSmartStatus")

  /**
   * A missing or JSON null userSmartStatus yields Data with a null field instead of an exception,
   * so consumers have to handle its absence.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var userSmartStatus: UserSmartStatus? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> userSmartStatus = SubscriptionRootAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      userSmartStatus = userSmartStatus
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("userSmartStatus")
    // The same wrapped adapter is used for writing, so a null value comes out as JSON null under
    // the key.
    SubscriptionRootAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userSmartStatus)
  }
}
