/*
 * Converts a Photo with an id and three image URL strings to and from JSON. fromJson gathers the
 * four fields in any order and requires all of them. toJson always emits id, imageUrl, originalUrl
 * and thumb150 in that order, inside an object the caller has opened.
 */
package app.graphql.adapters2

import app.graphql2.OfferDataQuery.Photo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * FRAGMENT:
 *   id
 *   imageUrl
 *   originalUrl
 *   thumb150
 */
object ImageAdapter : Adapter<Photo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Photo {
        var id: Any? = null
        var imageUrl: String? = null
        var originalUrl: String? = null
        var thumb150: String? = null
        while (true) {
            // Branches 0 to 3 follow RESPONSE_NAMES, so adding or reordering a name there means
            // renumbering these branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter reads the id as whatever JSON value it is, without converting it to a
                // string or a number.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> thumb150 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the four names is missing, its !! throws a NullPointerException, so a photo
        // without thumb150 fails to parse.
        return Photo(
            id = id!!,
            imageUrl = imageUrl!!,
            originalUrl = originalUrl!!,
            thumb150 = thumb150!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Photo) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
        writer.name("originalUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
        writer.name("thumb150")
        StringAdapter.toJson(writer, customScalarAdapters, value.thumb150)
    }

    val RESPONSE_NAMES = listOf(
        "id",
        "imageUrl",
        "originalUrl",
        "thumb150",
    )
}
