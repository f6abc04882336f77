/*
 * Converts an AdBannerBar to and from JSON. imageUrl is required, url may be null, and color is a
 * nested, nullable object that ActionAdapter handles. Fields are matched by name, so their input
 * order does not matter, and toJson writes them in the fixed order imageUrl, url, color.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader

object ButtonAdapter2 : Adapter<AdBannerBar> {

  val FIELD_NAMES = listOf("imageUrl", "url", "color")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerBar {
    var imageUrl: String? = null
    var url: String? = null
    var color: AdBannerBar.Color2? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The buffered ObjectAdapter lets ActionAdapter rewind within the color object. nullable()
        // turns a JSON null into a null color instead of calling ActionAdapter.
        2 -> color = ObjectAdapter(ActionAdapter, true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If imageUrl was absent, it is still null here and fails at the !! with a
    // NullPointerException.
    return AdBannerBar(
        imageUrl = imageUrl!!,
        url = url,
        color = color)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerBar) {
    writer.name("imageUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("color")
    ObjectAdapter(ActionAdapter, true).nullable().toJson(writer, customScalarAdapters, value.color)
  }


}
