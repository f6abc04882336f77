/*
 * Maps the photo object of OfferDetailsQuery to and from JSON: fromJson collects originalUrl and
 * an id of any JSON shape, then requires both; toJson writes them back in the same order.
 */
package app.graphql.adapters2

import app.graphql2.OfferDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImageRefAdapter : Adapter<OfferDetailsQuery.Photo> {
    val RESPONSE_NAMES = listOf("originalUrl", "id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): OfferDetailsQuery.Photo {
        var originalUrl: String? = null
        var id: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Either key being absent leaves its variable null and the !! throws a
        // NullPointerException, so both fields are treated as required.
        return OfferDetailsQuery.Photo(originalUrl!!, id!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferDetailsQuery.Photo
    ) {
        // Only the field pairs are written; the caller must already have opened the surrounding
        // JSON object.
        writer.name("originalUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
        writer.name("id")
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
