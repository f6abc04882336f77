/*
 * Maps a photo object to ListingItem.MainPhoto by keeping only its thumb360 string, both when
 * reading and when writing.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Custom adapter for MainPhoto object: we extract only one field (thumb360) so there's no reading/writing without that field.
 */
object ThumbnailAdapter : Adapter<ListingItem.MainPhoto> {

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListingItem.MainPhoto) {
        writer.name("thumb360")
        StringAdapter.toJson(writer, customScalarAdapters, value.thumb360)
    }

    /**
     * Only thumb360 is matched, and reading stops at the first selectName result other than 0.
     */
    val thumbNames = listOf("thumb360")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListingItem.MainPhoto {
        var thumb360 : String? = null

        loop@ while (true) {
            when (reader.selectName(thumbNames)) {
                0 -> thumb360 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // thumb360 is required: if it never appeared, the !! throws NullPointerException.
        return ListingItem.MainPhoto(thumb360!!)
    }
}
