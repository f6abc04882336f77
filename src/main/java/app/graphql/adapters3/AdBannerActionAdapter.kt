/*
 * Converts AdBannerAction to and from JSON through Apollo's JsonReader and JsonWriter. Reading
 * loops over the object's names and matches each one against keys by index, storing the value in a
 * local variable. Writing emits the same three names in the same order as keys.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AdBannerActionAdapter : Adapter<AdBannerAction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerAction {
        var title: String? = null
        var iconUrl: String? = null
        var url: String? = null

        while (true) {
            // selectName gives the index of the current name in keys, and any result outside 0 to
            // 2 ends the loop.
            when (reader.selectName(keys)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // title and url are required, so if either key is missing, !! throws; a missing iconUrl
        // simply stays null.
        return AdBannerAction(title!!, iconUrl, url!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerAction) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("iconUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    val keys = listOf("title", "iconUrl", "url")
}
