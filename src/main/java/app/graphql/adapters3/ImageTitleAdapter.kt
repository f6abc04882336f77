/*
 * Converts AdBannerStepper.Image to and from an image URL and an optional title inside a JSON
 * object the caller has already opened. Fields are read by name into locals, in whatever order
 * they arrive, and written back in the fixed order imageUrl, then title.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageTitleAdapter : Adapter<AdBannerStepper.Image> {
    val FIELD_NAMES = listOf("imageUrl", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdBannerStepper.Image {
        var imageUrl: String? = null
        var title: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // imageUrl must be present or the !! throws NullPointerException. A missing or JSON-null
        // title just leaves title null.
        return AdBannerStepper.Image(
            imageUrl = imageUrl!!,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdBannerStepper.Image) {
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
