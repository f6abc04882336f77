/*
 * Converts AdBannerHero to and from JSON field by field: fromJson fills local variables from
 * whichever names the reader presents, and toJson writes the same two names in a fixed order.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdBannerHeroAdapter : Adapter<AdBannerHero> {
    val fieldNames = listOf("imageUrl", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerHero {
        var imageUrl: String? = null
        var url: String? = null
        // The reader is already inside the object, and any selectName result other than 0 or 1
        // ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // imageUrl!! throws if the JSON never held imageUrl, while a missing or null url stays
        // null.
        return AdBannerHero(imageUrl!!, url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerHero) {
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
