/*
 * Converts a photo of the similar-offer data query between JSON and its Kotlin class by pairing
 * its __typename with an image that ImageAdapter reads from the same object. The reader must
 * support rewind, because the object is read twice: first for __typename, then in full by
 * ImageAdapter.
 */
package app.graphql.adapters2

import app.graphql.adapters3.ImageAdapter
import app.graphql2.OfferFormSimilarOfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameHolderAdapter : Adapter<OfferFormSimilarOfferDataQuery.Photo> {
    val names = listOf("__typename")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): OfferFormSimilarOfferDataQuery.Photo {
        var typename: String? = null
        while (true) {
            when (reader.selectName(names)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val photo = ImageAdapter.fromJson(reader, customScalarAdapters)
        // The arguments are positional, with __typename first and the image second, matching the
        // constructor order. A missing __typename throws at the !!.
        return OfferFormSimilarOfferDataQuery.Photo(
            typename!!,
            photo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferFormSimilarOfferDataQuery.Photo
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ImageAdapter.toJson(writer, customScalarAdapters, value.photo)
    }
}
