/*
 * Converts an AdBannerCard.TitleIcon to and from the fields of a JSON object, where height, width
 * and url are all required. Both methods handle only the fields, so the caller opens and closes
 * the surrounding object, as obj() does.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter2 : Adapter<AdBannerCard.TitleIcon> {
    /**
     * The position of each name is the index selectName returns, so the branches in fromJson must
     * keep this order.
     */
    val FIELD_NAMES = listOf("height", "width", "url")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerCard.TitleIcon) {
        writer.name("height")
        IntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("width")
        IntAdapter.toJson(writer, customScalarAdapters, value.width)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerCard.TitleIcon {
        var height: Int? = null
        var width: Int? = null
        var url: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field leaves its variable null, so the !! here throws instead of building a
        // partial icon.
        return AdBannerCard.TitleIcon(height!!, width!!, url!!)
    }
}
