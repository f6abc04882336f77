/*
 * Converts a ListingBannersQuery.TitleIcon, an image with a required integer height and width and
 * a required url string, between JSON and the model. The three keys may arrive in any order.
 */
package app.graphql.adapters2

import app.graphql2.ListingBannersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ImageAdapter2 : Adapter<ListingBannersQuery.TitleIcon> {
    /**
     * Index 0 is height, 1 is width and 2 is url, matching the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "height",
        "width",
        "url"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingBannersQuery.TitleIcon) {
    writer.name("height")
    IntAdapter.toJson(writer, customScalarAdapters, value.height)
    writer.name("width")
    IntAdapter.toJson(writer, customScalarAdapters, value.width)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
}

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingBannersQuery.TitleIcon {
var height: Int? = null
    var width: Int? = null
    var url: String? = null

    // For input such as {"url":"a","width":16,"height":24}, the loop matches 2, 1 and 0 in turn,
    // then stops at the end of the object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If any of the three keys is missing, its !! throws NullPointerException.
    return ListingBannersQuery.TitleIcon(
        height = height!!,
        width = width!!,
        url = url!!
      )
  }
}
