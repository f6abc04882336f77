/*
 * Maps a JSON object holding an identifier and three image URLs to PhotoDetails and back, and
 * writes the four fields in the same fixed order as FIELDS.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter : Adapter<PhotoDetails> {
    val FIELDS = listOf("id", "imageUrl", "originalUrl", "thumb150")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoDetails {

        // The id goes through AnyAdapter, so it keeps whatever JSON value type arrived, such as a
        // string or a number, and is not forced to text.
        var id: Any? = null
        var imageUrl: String? = null
        var originalUrl: String? = null
        var thumb150: String? = null

        while (true) {
            when (reader.selectName(FIELDS)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> thumb150 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field is required: for example, an object holding only id, imageUrl and
        // originalUrl leaves thumb150 null, and thumb150!! then throws a NullPointerException.
        return PhotoDetails(
            id = id!!,
            imageUrl = imageUrl!!,
            originalUrl = originalUrl!!,
            thumb150 = thumb150!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoDetails) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("originalUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
        writer.name("thumb150")
        StringAdapter.toJson(writer, customScalarAdapters, value.thumb150)
    }
}
