/*
 * Reads and writes OfferSummaryQuery.OnOfferFormSummaryPhotos, whose photos key holds an array of
 * objects. PhotoAdapter parses each element inside an unbuffered ObjectAdapter, and list() turns
 * the array into a List<Photo>.
 */
package app.graphql.adapters2

import app.graphql2.OfferSummaryQuery
import app.graphql2.OfferSummaryQuery.Photo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

internal object PhotosAdapter : Adapter<OfferSummaryQuery.OnOfferFormSummaryPhotos> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OfferSummaryQuery.OnOfferFormSummaryPhotos {
        var photos: List<Photo>? = null
        L@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> photos = ObjectAdapter(PhotoAdapter, false).list().fromJson(reader, customScalarAdapters)
                else -> break@L
            }
        }

        // photos is required: if the key never appeared, the !! throws NullPointerException. An
        // empty array is accepted and gives an empty list.
        return OfferSummaryQuery.OnOfferFormSummaryPhotos(
            photos = photos!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferSummaryQuery.OnOfferFormSummaryPhotos,
    ) {
        writer.name("photos")
        ObjectAdapter(PhotoAdapter, false).list().toJson(writer, customScalarAdapters, value.photos)
    }

    val responseNames = listOf("photos")
}
