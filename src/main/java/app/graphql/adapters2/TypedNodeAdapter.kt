/*
 * Decodes and encodes the badge of DraraRixQuery, pairing the object's __typename with fields read
 * by BannerAdapter from the same JSON object.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Fragment
import app.graphql.adapters3.BannerAdapter
import app.graphql2.DraraRixQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter : Adapter<DraraRixQuery.Badge> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraraRixQuery.Badge {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Read the same object again for the fragment fields
        reader.rewind()
        // rewind needs a reader that can replay the object, such as the buffered one obj(true)
        // provides; the first loop has already consumed the keys BannerAdapter needs.
        val badge = BannerAdapter.fromJson(reader, customScalarAdapters)

        return DraraRixQuery.Badge(typename!!, badge)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraraRixQuery.Badge) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // BannerAdapter writes its fields into the same object right after __typename, so the
        // output is one flat object, not a nested one.
        BannerAdapter.toJson(writer, customScalarAdapters, value.badge)
    }
}
