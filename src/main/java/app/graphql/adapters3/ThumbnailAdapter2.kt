/*
 * Converts a main photo between JSON and MyOffer.MainPhoto, reading and writing only the thumb180
 * string.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ThumbnailAdapter2 : Adapter<MyOffer.MainPhoto> {
    /**
     * Key list for selectName; index 0 is the only branch in fromJson, and any other result ends
     * the loop.
     */
    val thumbKeys: List<String> = listOf("thumb180")

    /**
     * Writes just the name and value, with no enclosing object calls.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MyOffer.MainPhoto) {
        writer.name("thumb180")
        StringAdapter.toJson(writer, customScalarAdapters, value.thumb180)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MyOffer.MainPhoto {
        var thumb180: String? = null
        while (true) {
            when (reader.selectName(thumbKeys)) {
                0 -> thumb180 = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // thumb180 is required: if the key never appeared, the !! throws NullPointerException.
        return MyOffer.MainPhoto(
            thumb180 = thumb180!!
        )
    }
}
