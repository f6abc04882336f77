/*
 * Maps UpdateImageMutation.UpdatePhoto to and from JSON, keeping id as an untyped value via
 * AnyAdapter and originalUrl as a non-null string via StringAdapter. The two methods mirror each
 * other, and toJson writes id then originalUrl, the same order as fieldNames.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql2.UpdateImageMutation

object IdUrlAdapter : Adapter<UpdateImageMutation.UpdatePhoto> {
    val fieldNames =
        listOf("id", "originalUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateImageMutation.UpdatePhoto {
        var id: Any? = null
        var originalUrl: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required, so a response missing either key makes the matching !! throw a
        // NullPointerException.
        return UpdateImageMutation.UpdatePhoto(
            id = id!!,
            originalUrl = originalUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateImageMutation.UpdatePhoto) {
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("originalUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
}
