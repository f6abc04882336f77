/*
 * Converts an order item's main photo between JSON and OrderItem.MainPhoto, mapping the response
 * field thumb180 to the thumbnailUrl property in both directions.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object MainPhotoAdapter : Adapter<OrderItem.MainPhoto> {
  override fun fromJson(
      reader: com.apollographql.apollo3.api.json.JsonReader,
      customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
  ): OrderItem.MainPhoto {
    var thumbnailUrl: kotlin.String? = null

    while (true) {
      // Only thumb180 is matched, and the loop ends at the first selectName result outside
      // RESPONSE_NAMES.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> thumbnailUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null thumb180 throws, since thumbnailUrl is non-null.
    return OrderItem.MainPhoto(
      thumbnailUrl = thumbnailUrl!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OrderItem.MainPhoto,
  ) {
    writer.name("thumb180")
    StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
  }

  val RESPONSE_NAMES: List<String> = listOf("thumb180")
}
