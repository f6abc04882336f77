/*
 * Converts the one-field object holding an advert's source between JSON and
 * ListingItem.AdvertMetadata. OfferAdapter wraps it in ObjectAdapter, which adds the object's
 * braces around these field-level reads and writes.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdvertSource

object AdvertSourceAdapter : Adapter<ListingItem.AdvertMetadata> {
  val FIELD_NAMES = listOf("source")

  /**
   * Reads fields until selectName yields no listed index. A missing or JSON-null source throws on
   * the !! calls, and a repeated source key keeps the last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItem.AdvertMetadata {
    var source: AdvertSource? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> source = AdvertSource.safeValueOf(reader.nextString()!!)
        else -> return ListingItem.AdvertMetadata(source!!)
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItem.AdvertMetadata) {
    writer.name("source")
    writer.value(value.source.rawValue)
  }
}
