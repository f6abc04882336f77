/*
 * Converts a main photo of the offer details query between JSON and OfferDetailsQuery.MainPhoto,
 * reading originalUrl as a string and id as an untyped value.
 */
package app.graphql.adapters2

import app.graphql2.OfferDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageAdapter3: Adapter<OfferDetailsQuery.MainPhoto> {
    val RESPONSE_NAMES = listOf("originalUrl","id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferDetailsQuery.MainPhoto {
        var _originalUrl: String? = null
        var _id: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                // AnyAdapter keeps id as whatever JSON value arrives, such as a string, number,
                // map or list, so callers must not assume its type.
                1 -> _id = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: if either key is absent, its !! throws NullPointerException
        // and no photo is built.
        return OfferDetailsQuery.MainPhoto(
            originalUrl = _originalUrl!!,
            id = _id!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferDetailsQuery.MainPhoto) {
        writer.name("originalUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
        // id is written back through AnyAdapter, so its JSON form follows the runtime type held in
        // value.id.
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
