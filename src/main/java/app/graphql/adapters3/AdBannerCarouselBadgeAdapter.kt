/*
 * Converts the badge of an ad banner carousel between GraphQL response JSON and
 * AdBannerCarousel.Badge. It reads color and title by name in any order, and it writes them back
 * as the same pair of keys. Both fields are required.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdBannerCarouselBadgeColor

public object AdBannerCarouselBadgeAdapter : Adapter<AdBannerCarousel.Badge> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AdBannerCarousel.Badge {
    var color: AdBannerCarouselBadgeColor? = null
    var title: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The color arrives as a bare string. nextString()!! throws on a JSON null, and the raw
        // text goes through safeValueOf instead of a registered adapter.
        0 -> color = AdBannerCarouselBadgeColor.safeValueOf(reader.nextString()!!)
        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AdBannerCarousel.Badge(color!!, title!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AdBannerCarousel.Badge,
  ) {
    writer.name("color")
    writer.value(value.color.rawValue)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  public val RESPONSE_NAMES: List<String> = listOf("color", "title")
}
