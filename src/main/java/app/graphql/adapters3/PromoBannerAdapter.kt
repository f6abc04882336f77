/*
 * Reads and writes AdBannerCarousel.Item from the fields of a JSON object, treating title,
 * imageUrl and url as required strings and badge as an optional nested object. The badge goes
 * through AdBannerCarouselBadgeAdapter wrapped by obj() and nullable(), so the braces of the
 * nested object are handled here and a JSON null maps to a null badge.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PromoBannerAdapter : Adapter<AdBannerCarousel.Item> {
    val fieldNames = listOf("title", "imageUrl", "url", "badge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerCarousel.Item {
        var title: String? = null
        var imageUrl: String? = null
        var url: String? = null
        var badge: AdBannerCarousel.Badge? = null
        while (true) {
            // Names may come in any order, and any index other than 0 to 3 ends the loop.
            when (reader.selectName(fieldNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> badge = AdBannerCarouselBadgeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing title, imageUrl or url makes its !! throw, while badge alone may be absent.
        return AdBannerCarousel.Item(title!!, imageUrl!!, url!!, badge)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerCarousel.Item) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("badge")
        // Writes badge as JSON null when value.badge is null.
        AdBannerCarouselBadgeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.badge)
    }
}
