/*
 * Converts a photo entry of the offer summary query, made of an id of any JSON type plus an image
 * URL, to and from JSON.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PhotoAdapter : Adapter<OfferSummaryQuery.Photo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferSummaryQuery.Photo {
        // Typed Any because AnyAdapter returns whatever JSON value it finds, such as a string,
        // number or map.
        var id: Any? = null
        var imageUrl: String? = null

        selectNameLoop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // selectName gives 0 for id and 1 for imageUrl, matching FIELD_NAMES order. Other
                // keys are skipped.
                0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@selectNameLoop
            }
        }

        // Both fields are required: if either is missing, its !! throws a NullPointerException.
        @Suppress("UNCHECKED_CAST")
        return OfferSummaryQuery.Photo(
                id = id!!,
                imageUrl = imageUrl!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OfferSummaryQuery.Photo) {
        writer.name("id")
        // AnyAdapter writes the stored value back in the JSON form that matches its runtime type.
        AnyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("imageUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }

    val FIELD_NAMES = listOf(
            "id",
            "imageUrl"
    )
}
