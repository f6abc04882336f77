/*
 * Converts an ad banner carousel section, which is a title plus a list of banner items, between
 * response JSON and AdBannerCarousel. Each item is read and written through PromoBannerAdapter.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

public object SectionAdapter : Adapter<AdBannerCarousel> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdBannerCarousel {
    var title: String? = null
    var items: List<AdBannerCarousel.Item>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // items is not wrapped in nullable(), so the field must be an array, and an empty array
        // gives an empty list. Each element is parsed as an object by an unbuffered ObjectAdapter.
        1 -> items = ObjectAdapter(PromoBannerAdapter,
            false).list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Both title and items are required, and !! throws if either key never appeared.
    return AdBannerCarousel(title!!, items!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdBannerCarousel,
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("items")
    ObjectAdapter(PromoBannerAdapter, false).list().toJson(writer, customScalarAdapters,
        value.items)
  }

  public val RESPONSE_NAMES: List<String> = listOf("title", "items")
}
