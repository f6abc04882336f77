/*
 * Turns the JSON data object of ListingBannersQuery into Data and back, holding only the banners
 * list. fromJson walks the object's names and decodes each banner through BannerAdapter4, wrapped
 * as a non-buffered object list; toJson writes the same single field.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import app.graphql2.ListingBannersQuery.Banner
import app.graphql2.ListingBannersQuery.Data

object BannersAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var banners: List<Banner>? = null
        while(true) {
            // selectName gives 0 for "banners", skips names not in RESPONSE_NAMES, and gives -1
            // once the object has no more names, which ends the loop.
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> banners = ObjectAdapter(BannerAdapter4, false).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            banners = banners!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("banners")
        ObjectAdapter(BannerAdapter4, false).list().toJson(writer, customScalarAdapters, value.banners)
    }

    val RESPONSE_NAMES: List<String> = listOf(
            "banners"
    )
}
